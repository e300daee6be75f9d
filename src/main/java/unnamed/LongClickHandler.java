/*
 * Handles a long press on a host view by running a transform and a handler over the host's source
 * and returning the resulting flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {

  public final ViewHost host;

  public LongClickHandler(ViewHost host) {
    this.host = host;
  }

  @Override
  public final boolean onLongClick(View view) {
    ViewHost host = this.host;
    ContactRef contactRef = host.contact;
    Source source = host.source;
    // Without a source there is nothing to run, so the press is left unhandled.
    if (source != null) {
      Context context = host.view.getContext();
      Transform transform = new Transform(new Range(1, 21));
      MultiplexFunction handler = new MultiplexFunction(4, context, contactRef);
      // The result's value is unboxed as a Boolean; true tells Android the long press was
      // consumed.
      return (Boolean)
          ((Result) new MultiplexFunction(transform, handler).invoke(source)).value;
    } else {
      // False lets the view fall back to its default long-press behaviour.
      return false;
    }
  }
}
