/*
 * Moves the game between screens, keeping a back stack in history and a list of retained screens.
 * Every switch goes through changeScreen, which updates both lists and then either plays the
 * Transition from the current screen to the target using the two fades, or, when nothing is
 * showing yet, parks the target in next for applyNext. busy blocks further switches while a
 * transition runs, and only applyNext clears it. goBack pops history and reuses changeScreen, and
 * it exits the app when history is empty.
 */
package app.screen;

import java.util.ArrayList;
import java.util.Stack;

import bd.Effect;
import bd.Fade;
import bd.Screen;
import bd.Transition;
import app.core.Game;

import x2.Gdx;

public class ScreenManager {
   public Game game;
   public Screen current;
   public Screen next;
   public Stack<Screen> history;
   public ArrayList<Screen> retained;
   public ArrayList<Effect> transitions;
   public Fade fadeOut;
   public Fade fadeIn;
   public Transition transition;
   public boolean busy;
   public boolean paused;

   public ScreenManager(Game game) {
      this.current = null;
      this.history = new Stack<Screen>();
      this.retained = new ArrayList<Screen>();
      this.transitions = new ArrayList<Effect>();
      this.busy = false;
      this.paused = false;
      this.game = game;
      this.fadeOut = new Fade(game, false);
      this.fadeIn = new Fade(game, true);
      this.fadeOut.setDuration(0.25F);
      this.fadeIn.setDuration(0.25F);
      this.transitions.add(this.fadeOut);
      this.transitions.add(this.fadeIn);
      this.transition = new Transition(game);
   }

   /**
    * Disposes and hides each screen in history and empties it, then does the same for current.
    * Retained screens are left untouched.
    */
   public void disposeAll() {
      for(int i = 0; i < this.history.size(); ++i) {
         if (this.history.get(i) != null) {
            this.history.get(i).dispose();
            this.history.get(i).hide();
         }
      }

      this.history.clear();
      if (this.current != null) {
         this.current.dispose();
         this.current.hide();
      }

   }

   /**
    * Does nothing while a switch runs or the current screen reports busy. The popped screen is
    * dropped from retained so a later preserve pass does not dispose the screen now shown. It is
    * switched to without being logged or retained.
    */
   public void goBack() {
      if(!this.busy && this.current != null && !this.current.isBusy()) {
         if(!this.history.isEmpty()) {
            Screen lastScreen = this.history.pop();

            for(int i = this.retained.size() - 1; i >= 0; --i) {
               if(this.retained.get(i).equals(lastScreen)) {
                  this.retained.remove(i);
               }
            }

            this.changeScreen(lastScreen, false, false, true, false, false);
         } else {
            // no previous screen left
            Gdx.app.exit();
         }
      }

   }

   /**
    * Acts only once the assets' update() call returns true, and next is cleared even when it was
    * null.
    */
   public void applyNext() {
      if (this.game.getAssets().update()) {
         if (this.next != null) {
            this.game.setScreen(this.next);
            this.current = this.next;
            this.busy = false;
         }

         this.next = null;
      }

   }

   public void changeScreen(Screen nextScreen, boolean isBack, boolean log, boolean discard, boolean preserve, boolean keepCurrent) {
      if(!this.busy) {
         int i;
         if(preserve) {
            for(i = this.retained.size() - 1; i >= 0; --i) {
               this.retained.remove(i).dispose();
            }
         }

         // log pushes the outgoing screen onto history, and without discard it also stays in
         // retained.
         if(this.current != null) {
            if(log) {
               this.history.push(this.current);
            }

            if(!discard) {
               this.retained.add(this.current);
            }
         }

         this.fadeOut.reset();
         this.fadeIn.reset();

         // only one screen of each class stays in the history
         for(i = this.history.size() - 1; i >= 0; --i) {
            // Example: history is [Menu, Game], the current Options screen is logged, and the next
            // screen is a Menu. The Menu entry is removed, leaving [Game, Options].
            if(this.history.get(i).getClass().equals(nextScreen.getClass())) {
               this.history.remove(i);
            }
         }

         // With a screen showing, the game displays the transition and busy stays set. With none
         // showing, the target waits in next until applyNext installs it.
         if(this.current != null) {
            this.busy = true;
            this.transition.start(this.current, nextScreen, this.transitions, discard);
            this.transition.setReverse(isBack);
            this.game.setScreen(this.transition);
         } else {
            this.next = nextScreen;
         }

         this.game.getAnalytics().trackScreen(nextScreen.getName());
         if(!nextScreen.isLoaded()) {
            nextScreen.load();
         } else {
            nextScreen.show();
         }
      }

   }

   public Screen getCurrent() {
      return this.current;
   }

   public void setNext(Screen nextScreen) {
      this.next = nextScreen;
   }

   /**
    * keepCurrent is passed as the log flag, so true puts the current screen on history. The
    * outgoing screen is never retained.
    */
   public void switchTo(Screen nextScreen, boolean keepCurrent) {
      this.changeScreen(nextScreen, false, keepCurrent, true, false, false);
   }
}
