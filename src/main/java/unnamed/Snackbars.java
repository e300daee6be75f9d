package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class Snackbars {
    private Snackbars() {
    }

    public static Snackbar make(View view, String text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
