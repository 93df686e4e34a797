/*
 * Mixin into LivingEntity that adds effects after a shield block. After vanilla blocking returns a
 * positive blocked amount, it finds the item used to block and, for items registered under this
 * mod's namespace, plays the block sound and volume set in that shield's config entry. It then
 * reads the global settings flag. When that flag is on and the damage came from a living entity,
 * the shield's Knockback, Fire Aspect and Thorns levels are applied back to that attacker.
 */
package com.dortavel.shields.mixin;

import com.dortavel.shields.Shields;
import com.dortavel.shields.config.ConfigManager;
import com.dortavel.shields.config.ModConfig;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Bound by Mixin to LivingEntity's own method of this name, so the call reads the target
     * entity's blocking item.
     */
    @Shadow
    public abstract ItemStack getItemBlockingWith();

    /**
     * Runs at the return of every applyItemBlocking call, after vanilla's own checks, and acts only
     * when some damage was blocked. It never cancels and never changes the returned damage.
     */
    @Inject(method = "applyItemBlocking", at = @At("RETURN"))
    private void applyShieldEnchantmentsOnBlock(ServerLevel serverLevel, DamageSource source, float damage, CallbackInfoReturnable<Float> cir) {
        if (cir.getReturnValue() <= 0.0f) return;
        // The cast passes through Object because this mixin class is not a LivingEntity subtype at
        // compile time, although at runtime this code runs inside one.
        LivingEntity entity = (LivingEntity) (Object) this;

        ItemStack shield = this.getItemBlockingWith();
        // If the blocking-item query yields nothing, the item currently in use is tried instead,
        // so later steps can still find the shield.
        if (shield == null || shield.isEmpty()) {
            shield = entity.getUseItem();
        }

        Shields.LOGGER.info("applyShieldEnchantmentsOnBlock triggered! Shield: " + shield);

        // --- Custom blocking sound (server-side) ---
        if (shield != null && !shield.isEmpty()) {
            // The try covers only the sound lookup and playback. A malformed sound string from
            // Identifier.parse or a failed registry lookup is logged, and the enchantment effects
            // below still run.
            try {
                Identifier itemId = BuiltInRegistries.ITEM.getKey(shield.getItem());
                Shields.LOGGER.info("Blocking item ID: " + itemId);
                if (itemId.getNamespace().equals(Shields.MOD_ID)) {
                    String shieldName = itemId.getPath();
                    // The key is the item's registry path without the namespace. Items with no
                    // config entry give null and play no custom sound.
                    ModConfig.ShieldConfig cfg = ConfigManager.getConfig().shields.get(shieldName);
                    if (cfg != null) {
                        Shields.LOGGER.info("Custom shield detected: " + shieldName + ", resolved sound path: " + cfg.block_sound + " with volume: " + cfg.block_sound_volume);
                        
                        ResourceKey<SoundEvent> key = ResourceKey.create(Registries.SOUND_EVENT, Identifier.parse(cfg.block_sound));
                        Optional<Holder.Reference<SoundEvent>> holder = serverLevel.registryAccess().lookupOrThrow(Registries.SOUND_EVENT).get(key);
                        if (holder.isPresent()) {
                            float volume = cfg.block_sound_volume;
                            // Pitch is spread evenly from 0.8 up to 1.2, so for example a
                            // nextFloat of 0.5 gives 1.0.
                            float pitch = 0.8f + entity.getRandom().nextFloat() * 0.4f;
                            
                            Shields.LOGGER.info("Sound holder found! Playing on server...");
                            // With a null player the sound goes to every nearby listener, the
                            // blocking player included.
                            serverLevel.playSound(null, entity.getX(), entity.getY(), entity.getZ(), holder.get(), SoundSource.PLAYERS, volume, pitch);
                        } else {
                            Shields.LOGGER.warn("Sound holder was NOT found in server registry for: " + cfg.block_sound);
                        }
                    }
                }
            } catch (Exception e) {
                Shields.LOGGER.error("Failed to play custom shield sound!", e);
            }
        }

        // This check comes after the sound code, so the custom block sound plays even when
        // enchantment effects are turned off.
        if (!ConfigManager.getConfig().settings.enable_shield_enchantments_on_block) {
            return;
        }

        Entity attackerEntity = source.getEntity();

        if (attackerEntity instanceof LivingEntity attacker) {
            if (shield != null && !shield.isEmpty()) {
                // --- 1. 處理擊退 (Knockback) ---
                Optional<Holder.Reference<Enchantment>> knockbackHolder = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.KNOCKBACK);
                if (knockbackHolder.isPresent()) {
                    int knockbackLevel = EnchantmentHelper.getItemEnchantmentLevel(knockbackHolder.get(), shield);
                    if (knockbackLevel > 0) {
                        // The strength is half the level, so level 2 gives 1.0. The direction
                        // vector points from the attacker to the blocker, and vanilla knockback
                        // pushes against the given vector, which moves the attacker away.
                        attacker.knockback(knockbackLevel * 0.5f, entity.getX() - attacker.getX(), entity.getZ() - attacker.getZ());
                    }
                }

                // --- 2. 處理火焰傷害 (Fire Aspect) ---
                Optional<Holder.Reference<Enchantment>> fireAspectHolder = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.FIRE_ASPECT);
                if (fireAspectHolder.isPresent()) {
                    int fireAspectLevel = EnchantmentHelper.getItemEnchantmentLevel(fireAspectHolder.get(), shield);
                    if (fireAspectLevel > 0) {
                        // The burn time is four seconds per level, so level 2 sets the attacker
                        // alight for 8 seconds.
                        attacker.igniteForSeconds(4.0f * fireAspectLevel);
                    }
                }

                // --- 3. 處理反傷 (Thorns) ---
                Optional<Holder.Reference<Enchantment>> thornsHolder = serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.THORNS);
                if (thornsHolder.isPresent()) {
                    int thornsLevel = EnchantmentHelper.getItemEnchantmentLevel(thornsHolder.get(), shield);
                    // The chance is 15% per level, so level 3 gives 45%. On a hit, the damage is 1
                    // plus nextInt(4), which gives 1 to 4.
                    if (thornsLevel > 0 && entity.getRandom().nextFloat() < 0.15f * thornsLevel) {
                        attacker.hurt(entity.damageSources().thorns(entity), 1.0f + entity.getRandom().nextInt(4));
                    }
                }
            }
        }
    }
}
