package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A contact row: its view, contact, long-click source and the task it has pending. */
public final class ViewHost extends RecyclerView.ViewHolder {
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ContactRef contact;
    public Source source;
    public DelayedTask pending;

    public ViewHost(View view) {
        super(view);
        this.view = view;
        view.setOnLongClickListener(new LongClickHandler(this));
    }
}
