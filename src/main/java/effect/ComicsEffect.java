/*
 * Defines a comics effect in the session and returns an instance of it applied to source1. The
 * submitted lambda posterizes the source to a fixed palette of opaque colours and then draws
 * contours over the result. Only source, smoothen and saturation are exposed, and each inherits
 * its settings from the effect underneath. Submission must come before createNamedEffect, because
 * the named expression refers to comics by name.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class ComicsEffect implements EffectMaker {

	public static final ComicsEffect INSTANCE = new ComicsEffect();
	
	public ComicsEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// The contour settings are fixed: 27 levels, no extra smoothing, a thickness of about
		// 0.075 and a white background with zero alpha. Smoothen is limited to a standard range of
		// 0 to 0.05.
		model.submitCommand("comics", """
            (lambda (
                (name comics)
                (type #<image>)
    (param source :inherit (posterize-palette-b source))
    (param smoothen :inherit (posterize-palette-b smoothen) :standardRange (0.0 0.05))
    (param saturation :inherit (adjust saturation))
)
(contour :source (posterize-palette-b  :source source :palette (color-list-to-palette-image  :palette (make-color-list (rgba 0.10196078600000003 0.09803922000000008 0.12156863000000002 1.0 ) (rgba 0.49411765 0.4705882400000001 0.4470588300000002 1.0 ) (rgba 0.7921568999999998 0.7529412000000004 0.7137255000000002 1.0 ) (rgba 0.4 0.2823529500000001 0.27450982 1.0 ) (rgba 0.6705882500000002 0.47843137 0.3333333400000001 1.0 ) (rgba 0.8117647 0.56078434 0.4235294200000001 1.0 ) (rgba 0.8352941 0.4274509800000002 0.3960784400000002 1.0 ) (rgba 0.37254903 0.6039216000000004 0.3803921600000002 1.0 ) (rgba 0.7137255000000002 0.8235294000000002 0.4901960800000001 1.0 ) (rgba 0.08235294000000003 0.6509804000000002 0.4745098000000001 1.0 ) (rgba 0.03529412000000001 0.5647059000000002 0.5490196300000002 1.0 ) (rgba 0.16078432000000006 0.4470588300000002 0.6941176700000002 1.0 ) (rgba 0.3960784400000002 0.5921569 0.8196078500000002 1.0 ) (rgba 0.3019608000000002 0.4509804000000001 0.70980394 1.0 ) (rgba 0.20784314000000007 0.29803923 0.5333333599999998 1.0 ) (rgba 0.5803922 0.2549019800000001 0.3647059 1.0 ) (rgba 0.6235294300000004 0.2862745200000001 0.3490196200000002 1.0 ) (rgba 0.87058824 0.21960784000000005 0.27450982 1.0 ) (rgba 0.9333333399999998 0.4039215700000001 0.15686275000000005 1.0 ) (rgba 0.9764706 0.6862745000000002 0.2509804000000001 1.0 ) (rgba 1.0 0.8941176500000002 0.007843138 1.0 ) (rgba 0.9647059000000002 0.92941177 0.5686275000000002 1.0 ) (rgba 0.9882352999999998 0.9764706 0.9647059000000002 1.0 ))) :saturation saturation :smoothen smoothen) :count 27 :smoothen 0.0 :colorBkg (rgba  :x 1.0 :y 1.0 :z 1.0 :w 0.0) :thickness 0.07530483214323189))       \s""");
		// The starting smoothen of 0.005 lies inside that range, and saturation starts near 0.33.
		return model.createNamedEffect("(comics :source source1 :smoothen 0.005 :saturation 0.32844606509878616)");
	}

	@Override
	public final String getName2() {
		return ComposeHelpersKt.getClassName(this);
	}

	@Override
	public final Availability getPriceTier() {
		return Availability.Free;
	}

	@Override
	public final void applyEffect(Effect effect, EditSession model) {
		// Applying the effect is handed to the shared helper, as in the other makers here.
		ComposeHelpersKt.handleEffect(effect, model);
	}

	@Override
	public boolean isLocked() {
		// Always reports this effect as locked.
		return true;
	}

}
