/*
 * Robolectric builds MainActivity through its lifecycle, then prints its main layout tree
 * depth-first, and finally prints the text of each toast the application showed during startup.
 */
package es.brinora.rockmassratingcalc;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the host does and prints what its screen shows. Its name keeps it out of
 * mvn test; run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print((ViewGroup) activity.findViewById(R.id.mainLayout));
		for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
			// Toast has no public text getter, so the text is read by reflection from the shadow's
			// field named text.
			System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
		}
	}

	private static void print(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			// Buttons and EditTexts are TextView subclasses, so they print here with their own
			// class names.
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				// The hint is added only for empty text: an empty EditText with hint x prints
				// "EditText: (x)".
				System.out.println(view.getClass().getSimpleName() + ": " + text.getText()
						+ (text.getText().length() == 0 && text.getHint() != null
								? "(" + text.getHint() + ")" : ""));
			} else if (view instanceof ImageButton) {
				System.out.println("ImageButton: " + view.getContentDescription());
			} else if (view instanceof ViewGroup) {
				// Nested groups print in child order, and views of any other kind are skipped.
				print((ViewGroup) view);
			}
		}
	}
}
