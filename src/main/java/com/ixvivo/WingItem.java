/*
 * Wing item that equips to the chest slot and can glide only while isUsable holds. On each glide
 * tick it steers velocity toward the look direction, plays timed flap sounds (and growls for
 * DRAGON), and wears the stack down. tickFlight is static so another handler can drive it;
 * elytraFlightTick calls it unless WingsFlightState already reports the player as flying. Sound
 * countdowns live in two static weak maps keyed by entity and shared by all wing items.
 */
package com.ixvivo;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WingItem extends Item implements Equipable {

    private final WingType type;
    /**
     * Ticks left until the next flap sound for each gliding entity. Weak keys let entities that
     * are no longer referenced drop out without explicit cleanup.
     */
    private static final Map<LivingEntity, Integer> FLAP_SOUND_TIMERS = new WeakHashMap<>();
    /**
     * Same kind of countdown for the growl; it is only advanced for DRAGON wings.
     */
    private static final Map<LivingEntity, Integer> DRAGON_GROWL_TIMERS = new WeakHashMap<>();

    public WingItem(WingType type, Item.Properties props) {
        super(props);
        this.type = type;
    }

    public WingType getType() {
        return type;
    }

    /**
     * Usability ends one point before max damage: with a max of 432, damage 430 is usable and 431
     * is not.
     */
    public static boolean isUsable(ItemStack stack) {
        // m_41773_() es getDamageValue(), m_41776_() es getMaxDamage()
        return stack.m_41773_() < stack.m_41776_() - 1;
    }

    /**
     * Both the Equipable slot method and the stack-aware overload below return CHEST, so wings
     * always equip there.
     */
    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.CHEST;
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.CHEST;
    }

    // Right-click swaps the wings into the chest slot.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return m_269277_(this, level, player, hand);
    }

    @Override
    public boolean m_6832_(ItemStack repairThis, ItemStack withThis) {
        // Repair accepts only the item from this type's repairItem supplier, which is resolved on
        // each call.
        return withThis.m_150930_(type.repairItem.get());
    }

    /**
     * Gliding is refused as soon as the stack stops being usable.
     */
    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return isUsable(stack); }

    /**
     * The chest stack when it holds wings, else EMPTY; a worn chestplate does not count.
     */
    public static ItemStack getEquippedWings(LivingEntity entity) {
        ItemStack s = entity.m_6844_(EquipmentSlot.CHEST);
        return s.m_41720_() instanceof WingItem ? s : ItemStack.f_41583_;
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        // WingsFlightHandler steps the glides it started itself, so each glide gets one step a tick.
        if (!(entity instanceof Player p && WingsFlightState.isFlying(p))) tickFlight(stack, entity, flightTicks);
        // Returns true on both branches, whether or not tickFlight ran here.
        return true;
    }

    /**
     * Expects a stack whose item is a WingItem; any other item fails the cast below with a
     * ClassCastException.
     */
    public static void tickFlight(ItemStack stack, LivingEntity entity, int flightTicks) {
        WingType type = ((WingItem) stack.m_41720_()).type;
        if (entity.m_21255_()) {
            Vec3 look = entity.m_20154_();
            Vec3 vel = entity.m_20184_();
            double boost = 1.2;
            Vec3 target = new Vec3(look.f_82479_ * boost, look.f_82480_ * boost, look.f_82481_ * boost);
            // The target is the look vector scaled by 1.2, and velocity moves 30% of the way
            // toward it each tick. From rest, looking along (1, 0, 0), the new velocity is (0.36,
            // 0, 0).
            Vec3 nv = vel.m_165921_(target, 0.3); // m_165921_ es lerp()
            // gentler sink
            if (look.f_82480_ > -0.25 && nv.f_82480_ < -0.08) nv = new Vec3(nv.f_82479_, -0.08, nv.f_82481_);
            // Before this is applied, a sink faster than -0.08 is capped at -0.08 unless the look
            // points below -0.25. Looking level with a new vertical value of -0.2 gives -0.08,
            // while diving at -0.5 keeps -0.2.
            entity.m_20256_(nv); // m_20256_ es setDeltaMovement()
        }

        // Sounds, countdowns and wear run only when the level's f_46443_ flag is false; the
        // velocity change above runs regardless.
        if (!entity.m_9236_().f_46443_) {
            // A glide passing flightTicks of 0 or 1 reseeds both countdowns with fresh random
            // gaps, so a count left over from an earlier glide is not reused.
            if (flightTicks <= 1) {
                FLAP_SOUND_TIMERS.put(entity, 35 + entity.m_217043_().m_188503_(46)); // Soft initial gap
                DRAGON_GROWL_TIMERS.put(entity, 120 + entity.m_217043_().m_188503_(121));
            }

            // A missing entry, as when a glide is first seen after tick 1, starts from 40. The
            // decrement comes before the check, so a stored 1 fires on this tick.
            int flapTimer = FLAP_SOUND_TIMERS.getOrDefault(entity, 40) - 1;

            if (flapTimer <= 0) {
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                        SoundEvents.f_11893_, SoundSource.PLAYERS,
                        0.65f, 0.92f + entity.m_217043_().m_188501_() * 0.16f);
                // The next gap is 35 plus a random offset, which keeps flaps irregular.
                flapTimer = 35 + entity.m_217043_().m_188503_(46);
            }
            FLAP_SOUND_TIMERS.put(entity, flapTimer);

            if (type == WingType.DRAGON) {
                // A missing entry starts from 180, matching the way the flap countdown defaults.
                int growlTimer = DRAGON_GROWL_TIMERS.getOrDefault(entity, 180) - 1;
                if (growlTimer <= 0) {
                    entity.m_9236_().m_6263_(
                            null,
                            entity.m_20185_(),
                            entity.m_20186_(),
                            entity.m_20189_(),
                            SoundEvents.f_11894_,
                            SoundSource.PLAYERS,
                            0.75f,
                            0.9f + entity.m_217043_().m_188501_() * 0.18f
                    );
                    growlTimer = 120 + entity.m_217043_().m_188503_(121);
                }
                DRAGON_GROWL_TIMERS.put(entity, growlTimer);
            }

            // The pre-increment means wear lands when flightTicks + 1 is a multiple of 20, that is
            // when 19, 39, 59 and so on are passed. Each time it takes one point, with a callback
            // that names the chest slot.
            if ((++flightTicks) % 20 == 0) stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.CHEST));
        }
    }
}
