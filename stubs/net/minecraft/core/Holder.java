// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the tags a value carries.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Holder<T> {

    private final Set<TagKey<T>> tags;

    public Holder(Set<TagKey<T>> tags) {
        this.tags = tags;
    }

    public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
}
