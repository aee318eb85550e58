/*
 * Offers the premium purchase: a title, benefit rows that each pair an icon with localized text, a
 * decline button and a purchase button. showFrom opens the dialog and records where the offer came
 * from. The purchase button uses that source both in its click name and in the purchase request.
 * Declining closes through onBack, while purchasing leaves the dialog open.
 */
package app.dialog;

import z3.Table;
import z3.TextButton;

import app.core.Game;
import app.core.ScreenScale;

public class PremiumDialog extends BaseDialog {

	public Table body;
	public String source;
	
	public PremiumDialog(final Game game, x3.Stage manager) {
		super(game, manager);
		
		body = new Table();	
		body.setBackground(skin.getDrawable("leaderboardBg"));
		
		z3.Label label = game.getFonts().get("standardLarge").createLabel(game.getLocalization().getString("premiumTitle"));		
		// colspan(2) spans the title across the icon and text columns that addBenefit creates.
		body.add(label).pad(ScreenScale.targetFps).expandX().fillX().colspan(2); 
		
		// Benefit ids build the localization key by concatenation, so id 0 looks up "benefit0" and
		// id 3 looks up "benefit3".
		addBenefit(0, skin.getDrawable("check"), false);
		
		addBenefit(3, skin.getDrawable("heart"), true);
		
		content.add(body).pad(ScreenScale.targetFps).padBottom(0).expand().fill();
		
		TextButton.TextButtonStyle greyStyle = new TextButton.TextButtonStyle(skin.getDrawable("btn4Up"), skin.getDrawable("btn4Down"), null, game.getFonts().get("standardLargeCyan").getFont());
		greyStyle.fontColor = game.getFonts().get("standardLargeCyan").getColor();
		
		
		TextButton cancel = new TextButton(game.getLocalization().getString("noThanks"), greyStyle);
		TextButton premium = new TextButton(game.getLocalization().getString("goPremium"), buttonStyle);
		
		premium.addListener(new a4.ChangeListener() {
			
			@Override
			public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
				// source is whatever showFrom last stored. Before any showFrom it is null, and the
				// click name becomes "premiumFromnull".
				game.playClick("premiumFrom" + source);
				game.getProgress().purchase("supercirclejump_premium", source);
			}
		});		
		
		cancel.addListener(new a4.ChangeListener() {
			
			@Override
			public void changed(a4.ChangeListener.ChangeEvent event, x3.Actor actor) {
				game.playClick("premiumCancel");
				PremiumDialog.this.onBack();
			}
		});
		
		content.row();
		content.add(cancel).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).expandY().spaceTop(ScreenScale.targetFps);	
		content.row();
		content.add(premium).expandX().fillX().padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).expandY().padBottom(ScreenScale.targetFps).spaceTop(ScreenScale.targetFps);		
	}
	
	/**
	 * Appends one row to body, with the icon in the first column and the text in the second. body
	 * must already exist, so this is called only after the constructor has created it.
	 */
	public final void addBenefit(int textId, a4.Drawable icon, boolean pulse) {
		z3.Image iconImg = new z3.Image(icon);
		// The pulse scales the icon about the point (25, 25) rather than about its corner.
		iconImg.setOrigin(25, 25);
		
		z3.Label label = game.getFonts().get("standardSmall").createLabel(game.getLocalization().getString("benefit" + textId));		
		
		body.row();
		body.add(iconImg).padTop(15).padLeft(ScreenScale.targetFps).padRight(ScreenScale.targetFps).top();		
		body.add(label).padBottom(ScreenScale.targetFps).expandX().fillX().top(); 
		
		if(pulse) {
			// Loops forever: grow to 1.2 over 0.15 s, settle back to 1 over 0.25 s, then wait 0.35
			// s, giving a 0.75 s cycle.
			iconImg.addAction(y3.Actions.forever(y3.Actions.sequence(y3.Actions.scaleTo(1.2f, 1.2f, 0.15f, u3.Interpolation.circleOut), y3.Actions.scaleTo(1f, 1f, 0.25f, u3.Interpolation.swingOut), y3.Actions.delay(0.35f))));
		}
	}
	
	public void showFrom(String source) {
		super.show();
		// Stored after show returns; the purchase button reads it only when clicked.
		this.source = source;
	}
}
