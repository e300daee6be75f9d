package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welteria.topislamicringtone.SplashActivity;


/**
 * One click listener class serves several views, and the kind given at construction decides how
 * the target is cast and what the click does. An unexpected pairing of kind and target type fails
 * with a ClassCastException at click time. Kinds 0 and 4 and above edit text views and then
 * refresh their owner's icon. Kind 2 records acceptance of an end-user agreement.
 */
public final class OnClickAction implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public OnClickAction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		Object obj = this.target;
		switch (this.kind) {
			case 0: {
				ClearTextAction clearAction = (ClearTextAction) obj;
				EditText editText = clearAction.editText;
				// When no edit text is attached, the click does nothing; a null Editable still
				// refreshes the icon.
				if (editText != null) {
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}
					clearAction.refreshIcon();
				}
				return;
			}
			case 1:
				((ClickTarget) obj).onClicked();
				return;
			case 2: {
				EulaPrompt prompt = (EulaPrompt) obj;
				// Acceptance is marked on the prompt even without a listener. When a listener
				// exists it must be the splash activity: the flag is saved with apply and the
				// intro is finished.
				prompt.accepted = true;
				EulaListener listener = prompt.listener;
				if (listener != null) {
					SplashActivity splashActivity = (SplashActivity) listener;
					splashActivity.getSharedPreferences("eula_prefs", Context.MODE_PRIVATE).edit().putBoolean("accepted_eula", true).apply();
					splashActivity.onIntroFinished();
					return;
				}
				return;
			}
			case 3:
				((ClickHandler) obj).handleClick();
				throw null;
			// Every kind other than 0 to 3 toggles password masking: a masked field becomes plain
			// and anything else becomes masked.
			default: {
				PasswordToggle toggle = (PasswordToggle) obj;
				TextView textView = toggle.textView;
				if (textView != null) {
					// The cursor position is read before the transformation changes and restored
					// afterwards; -1, meaning no selection, is skipped by the check below.
					int selectionEnd = textView.getSelectionEnd();
					TextView textView2 = toggle.textView;
					if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
						toggle.textView.setTransformationMethod(null);
					} else {
						toggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					if (selectionEnd >= 0) {
						toggle.textView.setSelection(selectionEnd);
					}
					toggle.refreshIcon();
					return;
				}
				return;
			}
		}
	}
}
