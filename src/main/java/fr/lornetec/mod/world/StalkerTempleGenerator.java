package fr.lornetec.mod.world;

import fr.lornetec.mod.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Genere le "temple" : un petit sanctuaire de 9x9 (7x7 a l'interieur), avec
 * sol, toit, murs et quatre entrees. Au centre se tient Eye Block, entoure de
 * quatre blocs decoratifs.
 */
public class StalkerTempleGenerator {

    /**
     * Place la structure du temple centree sur {@code origin} (le sol du
     * centre). Utilise {@code setBlock} avec le flag 3 pour mettre a jour les
     * clients et notifier les voisins.
     */
    public static void generate(LevelAccessor level, BlockPos origin) {
        // 2 * 4 + 1 = 9 blocks across, leaving 7 inside the walls.
        int rx = 4; // demi-largeur exterieure sur X
        int rz = 4; // demi-profondeur exterieure sur Z
        // Walls fill y = 0..3 and the roof is at y = 4. The two-high doorways therefore keep two
        // wall blocks above them.
        int wallH = 4; // niveaux construits au-dessus du sol (0 = le sol)

        // Fondation sous le sol.
        for (int x = -rx; x <= rx; x++) {
            for (int z = -rz; z <= rz; z++) {
                set(level, origin.m_7918_(x, -1, z), Blocks.f_152559_.m_49966_());
            }
        }

        // Murs en anneau, avec un bloc distinct au niveau 1 au centre de
        // chaque cote.
        for (int y = 0; y < wallH; y++) {
            for (int x = -rx; x <= rx; x++) {
                // Level 1 with |x| < 2 gives x = -1, 0, 1. The doorway later clears x = 0, so the
                // two distinct blocks end up on either side of each entrance.
                BlockState wall = (y == 1 && Math.abs(x) < 2)
                        ? Blocks.f_50723_.m_49966_()
                        : Blocks.f_152562_.m_49966_();
                set(level, origin.m_7918_(x, y, -rz), wall);
                set(level, origin.m_7918_(x, y, rz), wall);
            }
            // This pass overwrites the four corners set by the X pass. At |z| = 4 they get the
            // plain wall block again.
            for (int z = -rz; z <= rz; z++) {
                BlockState wall = (y == 1 && Math.abs(z) < 2)
                        ? Blocks.f_50723_.m_49966_()
                        : Blocks.f_152562_.m_49966_();
                set(level, origin.m_7918_(-rx, y, z), wall);
                set(level, origin.m_7918_(rx, y, z), wall);
            }
        }

        // Interieur vide.
        for (int x = -(rx - 1); x <= rx - 1; x++) {
            // This pass covers only -3..3, so the walls at ±4 are left as they are. It must run
            // before the pedestal is placed, or it would erase the pedestal at y = 0.
            for (int z = -(rz - 1); z <= rz - 1; z++) {
                for (int y = 0; y < wallH; y++) {
                    set(level, origin.m_7918_(x, y, z), Blocks.f_50016_.m_49966_());
                }
            }
        }

        // Quatre entrees de deux blocs de haut au centre de chaque mur.
        for (int y = 0; y < 2; y++) {
            set(level, origin.m_7918_(-rx, y, 0), Blocks.f_50016_.m_49966_());
            set(level, origin.m_7918_(rx, y, 0), Blocks.f_50016_.m_49966_());
            set(level, origin.m_7918_(0, y, -rz), Blocks.f_50016_.m_49966_());
            set(level, origin.m_7918_(0, y, rz), Blocks.f_50016_.m_49966_());
        }

        // Toit au sommet.
        for (int x = -rx; x <= rx; x++) {
            for (int z = -rz; z <= rz; z++) {
                set(level, origin.m_7918_(x, wallH, z), Blocks.f_50080_.m_49966_());
            }
        }

        // Piedestal central de 3x3 qui porte Eye Block.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                set(level, origin.m_7918_(x, 0, z), Blocks.f_50734_.m_49966_());
            }
        }

        // Eye Block au centre, pose sur le piedestal.
        set(level, origin.m_7918_(0, 1, 0), ModBlocks.EYE_BLOCK.get().m_49966_());

        // Quatre blocs autour de l'oeil, aux points cardinaux du piedestal.
        set(level, origin.m_7918_(1, 1, 0), Blocks.f_50139_.m_49966_());
        set(level, origin.m_7918_(-1, 1, 0), Blocks.f_50139_.m_49966_());
        set(level, origin.m_7918_(0, 1, 1), Blocks.f_50139_.m_49966_());
        set(level, origin.m_7918_(0, 1, -1), Blocks.f_50139_.m_49966_());
    }

    private static void set(LevelAccessor level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state, 3);
    }
}
