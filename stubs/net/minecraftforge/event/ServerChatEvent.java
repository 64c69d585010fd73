// Stand-in for Forge 1.19.2 (not Forge's code): posted when a player types a chat line.
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class ServerChatEvent extends Event {

    private final ServerPlayer player;
    private final Component message;

    public ServerChatEvent(ServerPlayer player, Component message) {
        this.player = player;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public ServerPlayer getPlayer() {
        return player;
    }
}
