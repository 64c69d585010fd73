// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a player; the lines it received are kept.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {

    private static final EntityType<Player> TYPE = new EntityType<>(null, 0.6f, 1.8f, "minecraft:player");
    static {
        // Players get no attributes here, so getAttributeValue on one throws; Minecraft's players
        // have health, speed and more.
        TYPE.attributes = new AttributeSupplier.Builder().m_22265_();
    }

    private final String name;
    private final List<Component> received = new ArrayList<>();

    public Player(Level level, String name) {
        super(TYPE, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** Kept as a line the player received; other threads may send too. */
    public void m_213846_(Component message) {
        synchronized (received) {
            received.add(message);
        }
    }

    public List<Component> received() {
        synchronized (received) {
            return List.copyOf(received);
        }
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** The player uses the block at pos with the main hand. */
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = f_19853_.getBlockState(pos);
        return state.getBlock().m_6227_(state, f_19853_, pos, this, InteractionHand.MAIN_HAND, new BlockHitResult());
    }
}
