// Stand-in for Minecraft's ServerPlayer: a player on the server side, with its stats.
package net.minecraft.server.level;

import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) {
        super(level);
    }

    public ServerStatsCounter m_8951_() {
        return stats;
    }
}
