/*
 * Checks capture with soul cages as the game drives it: the player holds a stack and uses it on an
 * entity, and each test compares the result flag and printed output, the held stack, the target's
 * state and where the filled cage ends up. Refusals come from an already filled cage, a player or
 * dead target, the blacklist, boss rules and health limits. The config options involved are static
 * fields of ModConfig that tests assign directly, so the file is reloaded after each test.
 * Tooltips, names and glint are read straight from the items.
 */
package com.evlanor.raisoulforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanor.raisoulforge.util.SoulCageData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CageTest extends ModTest
{
    /**
     * The line that every upgrade tooltip checked below ends with.
     */
    static final String SLOT = "§8Goes into an upgrade slot of the Soul Transformer";

    World world = new WorldServer();
    EntityPlayer player = player(world);
    ItemStack[] slots = player.field_71071_by.field_70462_a;

    @AfterEach
    void resetConfig()
    {
        // Reloading the file restores any ModConfig field a test changed, so later tests do not
        // inherit it.
        ModConfig.load(new File("config/raisoulforge.cfg"));
    }

    /** The player holds the stack and uses it on the target, as the game does: the result, then what was printed. */
    String use(ItemStack held, EntityLivingBase target)
    {
        player.func_70062_b(0, held);
        boolean[] result = new boolean[1];
        // The flag goes through a one-element array because the lambda cannot assign a local
        // variable; out returns what the call printed.
        String printed = out(() -> result[0] = player.func_70998_m(target));
        return result[0] + "\n" + printed;
    }

    ItemStack cages(int count)
    {
        // Returns the same stack it puts in slots[0], so a test can watch the held stack shrink.
        return slots[0] = new ItemStack(ModItems.soulCage, count, 0);
    }

    static List<String> tooltip(Item item, ItemStack stack, boolean advanced)
    {
        List<String> lines = new ArrayList<String>();
        // No player is passed; with advanced set, extra lines may follow, such as the Wither
        // cage's internal name.
        item.func_77624_a(stack, null, lines, advanced);
        return lines;
    }

    @Test
    void capturingAZombie()
    {
        ItemStack held = cages(3);
        EntityZombie zombie = new EntityZombie(world);
        // With three cages held, the capture plays the portal sound, removes the zombie, leaves 2
        // cages and puts the filled one in slots[1].
        assertEquals("true\n[sound] mob.endermen.portal\n", use(held, zombie));
        assertFalse(zombie.func_70089_S());
        assertEquals(2, held.field_77994_a);
        assertEquals("Soul Cage (Zombie)", slots[1].func_82833_r());
        // A filled cage stacks to 1 only, and it can rebuild a Zombie from its data.
        assertEquals(1, slots[1].func_77976_d());
        assertTrue(SoulCageData.createEntity(slots[1], world) instanceof EntityZombie);
    }

    @Test
    void whereTheFilledCageGoes()
    {
        player.field_71071_by.field_70461_c = 4;
        // A lone held cage is filled where it sits, in slot 4, rather than moved.
        use(slots[4] = new ItemStack(ModItems.soulCage), new EntityZombie(world));
        assertTrue(SoulCageData.isFilled(slots[4]));

        // With this player flag set the held cage is not used up: it stays one empty cage and the
        // filled copy goes to the first free slot, slots[1].
        player.field_71075_bZ.field_75098_d = true;
        player.field_71071_by.field_70461_c = 0;
        ItemStack held = cages(1);
        use(held, new EntityZombie(world));
        assertTrue(held.field_77994_a == 1 && !SoulCageData.isFilled(held) && SoulCageData.isFilled(slots[1]));

        player.field_71075_bZ.field_75098_d = false;
        // Every slot then holds a full stack, so the filled cage is spawned into the world as an
        // item entity, while the held stack still drops from 2 to 1.
        Arrays.fill(slots, new ItemStack(Items.field_151042_j, 64, 0));
        use(held = cages(2), new EntityZombie(world));
        assertEquals(1, held.field_77994_a);
        assertTrue(SoulCageData.isFilled(((EntityItem) world.field_72996_f.get(0)).func_92059_d()));
    }

    @Test
    void refusalsLeaveEverythingAsItWas()
    {
        ItemStack held = cages(1);
        EntityZombie zombie = new EntityZombie(world);
        // Each of these returns false with nothing printed: the held cage is already filled, the
        // target is a player, or the zombie has had func_70106_y called on it.
        assertEquals("false\n", use(SoulCageData.createFilledCage(held, new EntityZombie(world)), zombie));
        assertEquals("false\n", use(held, player(world)));
        EntityZombie dead = new EntityZombie(world);
        dead.func_70106_y();
        assertEquals("false\n", use(held, dead));
        // A blacklisted name is still handled (true) but only prints a refusal: the zombie lives,
        // the stack keeps its size and gets no tag, and no filled cage appears.
        ModConfig.blacklist = Collections.singleton("Zombie");
        assertEquals("true\n[chat] This creature's soul can't be caged.\n", use(held, zombie));
        assertTrue(zombie.func_70089_S() && held.field_77994_a == 1 && !held.func_77942_o());
        assertNull(slots[1]);

        // In a client-side World(true) the use reports true but prints and captures nothing.
        player = player(new World(true));
        assertEquals("true\n", use(held, zombie = new EntityZombie(player.field_70170_p)));
        assertTrue(zombie.func_70089_S() && held.field_77994_a == 1);
    }

    @Test
    void bossesAndWeakenedMobs()
    {
        ItemStack held = cages(2);
        EntityWither wither = new EntityWither(world);
        // At full health the Wither is refused under the default 25% boss limit; at 50 of its 300
        // health it is caught and the cage is marked as a boss.
        assertEquals("true\n[chat] Weaken the boss first: at most 25% of its health.\n", use(held, wither));
        wither.func_70606_j(50.0F);
        use(held, wither);
        assertTrue(SoulCageData.isBoss(slots[1]));

        ModConfig.allowCapturingBosses = false;
        // With boss capture turned off, a Wither is refused whatever its health.
        assertEquals("true\n[chat] Bosses can't be caged.\n", use(held, new EntityWither(world)));
        ModConfig.normalCaptureHealth = 0.5D;
        EntityZombie zombie = new EntityZombie(world);
        // 15 of a zombie's 20 health is 75%, above the 50% limit set just before.
        zombie.func_70606_j(15.0F);
        assertEquals("true\n[chat] Weaken it first: at most 50% of its health.\n", use(held, zombie));
        assertFalse(SoulCageData.isBossEntity(zombie));
        // Listing a name in extraBosses makes that mob count as a boss.
        ModConfig.extraBosses = Collections.singleton("Zombie");
        assertTrue(SoulCageData.isBossEntity(zombie));
    }

    @Test
    void howCagesAndUpgradesShowThemselves()
    {
        ItemStack empty = new ItemStack(ModItems.soulCage);
        assertEquals(Arrays.asList("§7Empty: use it on a creature to capture it"), tooltip(ModItems.soulCage, empty, false));
        ItemStack zombie = SoulCageData.createFilledCage(empty, new EntityZombie(world));
        assertEquals(Arrays.asList("§bHolds: Zombie"), tooltip(ModItems.soulCage, zombie, false));
        ItemStack wither = SoulCageData.createFilledCage(empty, new EntityWither(world));
        // Only the advanced tooltip adds the internal name line, and only a boss cage has the
        // glint.
        assertEquals(Arrays.asList("§bHolds: Wither", "§dBoss soul", "§8WitherBoss"), tooltip(ModItems.soulCage, wither, true));
        assertTrue(ModItems.soulCage.hasEffect(wither, 0));
        assertFalse(ModItems.soulCage.hasEffect(zombie, 0) || ModItems.soulCage.hasEffect(empty, 0));
        EntitySkeleton skeleton = new EntitySkeleton(world);
        // With func_82201_a(1) the skeleton's cage is named Wither Skeleton.
        skeleton.func_82201_a(1);
        assertEquals("Soul Cage (Wither Skeleton)", SoulCageData.createFilledCage(empty, skeleton).func_82833_r());

        ItemStack fortune = new ItemStack(ModItems.upgradeFortune, 1, 2);
        // Tier numerals and levels are one more than the meta: meta 2 is Fortune III and Looting
        // 3.
        assertEquals("Fortune Upgrade III", fortune.func_82833_r());
        assertEquals("Boss Upgrade", new ItemStack(ModItems.upgradeBoss).func_82833_r());
        assertEquals(Arrays.asList("§7Looting 3", SLOT), tooltip(ModItems.upgradeFortune, fortune, false));
        ItemStack speed = new ItemStack(ModItems.upgradeSpeed, 1, 1);
        // Speed meta 1 is tier 2, which uses cycleTicks[2] = 110 ticks, shown as 5.5 s.
        assertEquals(Arrays.asList("§7Tier 2: a cycle every 5.5 s", SLOT), tooltip(ModItems.upgradeSpeed, speed, false));
        assertEquals(Arrays.asList("§7Lets the machine run boss souls", SLOT),
                tooltip(ModItems.upgradeBoss, new ItemStack(ModItems.upgradeBoss), false));
    }
}
