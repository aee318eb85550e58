/*
 * Shakes the drawing matrix by a random offset that shrinks over time. shake sets the strength,
 * and update calls step every interval to pick a fresh offset. applyOffset and revertOffset
 * translate the matrix by that offset and back, so the revert has to run before update changes the
 * offset.
 */
package app.screen;

import f3.MatrixStack;

import app.core.Game;

public class ShakeEffect {
   public Game game;
   public MatrixStack matrix;
   public final float interval = 0.045F;
   public float amplitude;
   public float damping;
   public float timer;
   public float strength;
   public float offsetX;
   public float offsetY;

   public ShakeEffect(Game game, MatrixStack matrix) {
      this.damping = 0.3F;
      this.timer = interval;
      this.strength = 0.0F;
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.game = game;
      this.matrix = matrix;
   }

   // picks a new random offset and lets the strength decay
   public final void step() {
      this.offsetX = this.strength * this.game.getRandom().nextFloat();
      this.offsetY = this.strength * this.game.getRandom().nextFloat();
      this.timer = interval;
      // Each step removes amplitude times damping. With shake(10, 0.3), successive offsets are
      // scaled by 10, 7, 4 and 1, and then strength clamps to 0.
      this.strength -= this.amplitude * this.damping;
      if (this.strength < 0.0F) {
         this.strength = 0.0F;
      }

   }

   public void revertOffset() {
      if (this.offsetX != 0.0F || this.offsetY != 0.0F) {
         this.matrix.translate(-this.offsetX, -this.offsetY, 0.0F);
         this.matrix.apply();
      }

   }

   public void applyOffset() {
      if (this.offsetX != 0.0F || this.offsetY != 0.0F) {
         this.matrix.translate(this.offsetX, this.offsetY, 0.0F);
         this.matrix.apply();
      }

   }

   public void shake(float power, float damping) {
      this.amplitude = power;
      this.strength = power;
      this.damping = damping;
   }

   public void update(float delta) {
      if (this.strength > 0.0F) {
         this.timer -= delta;
         if (this.timer <= 0.0F) {
            this.step();
         }
      } else {
         // Once strength is 0 the offsets are reset, so applyOffset and revertOffset do nothing.
         this.offsetX = 0.0F;
         this.offsetY = 0.0F;
      }

   }
}
