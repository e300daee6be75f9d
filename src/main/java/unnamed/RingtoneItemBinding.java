/*
 * Binds one ringtone list row from ten views, a song, a view model, a progress holder and a
 * completion callback. Pending work is kept as bits in dirtyFlags: onFieldChange sets bit 1<<slot
 * for observable slots 0 to 5, and the constructor sets 0x800. executeBindings takes and clears
 * the bits under the lock, then re-reads and re-applies only the view properties whose mask
 * overlaps them. Clicks on the row, the favorite button and the play button reach onClick with ids
 * 1, 2 and 3. These open the selection dialog, change favorite state, or start and stop playback
 * through the fragment holder.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welteria.topislamicringtone.R;
import com.welteria.topislamicringtone.RingtonesFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneItemBinding extends BindingBase implements ClickCallback {
   public static final int DEFAULT_FLAGS;
   /**
    * Guarded by synchronizing on this object at every read and write here. Bits 0x40, 0x100, 0x200
    * and 0x400 appear in the masks of code reading progressHolder, viewModel, ringtone and
    * completionCallback respectively.
    */
   public long dirtyFlags;
   public final ItemClickListener favoriteClickListener;
   public final ImageButton favoriteButton;
   public RingtoneViewModel viewModel;
   public final ImageButton playButton;
   public final TextView titleText;
   public CompletionCallback completionCallback;
   public final ItemClickListener rowClickListener;
   public final ImageView thumbnailView;
   public FragmentHolder fragmentHolder;
   public final ImageView iconView;
   public final ImageView artworkView;
   public Song ringtone;
   public final ItemClickListener playClickListener;
   public final ImageView badgeView;
   public PlaybackProgress progressHolder;
   public final LinearLayout rootLayout;
   public final ProgressBar progressBar;
   public final TextView nameText;

   static {
      DEFAULT_FLAGS = 0;
   }

   public RingtoneItemBinding(View container) {
      // The 6 equals the number of observable slots (0 to 5) this class registers; mapViews
      // returns ten views indexed 0 to 9, with 0 the root layout.
      super(container, 6, null);
      Object[] bindings = mapViews(container, 10, null);
      ImageButton favoriteButton = (ImageButton)bindings[1];
      ImageButton playButton = (ImageButton)bindings[2];
      TextView titleText = (TextView)bindings[5];
      ImageView thumbnailView = (ImageView)bindings[7];
      ImageView iconView = (ImageView)bindings[4];
      ImageView artworkView = (ImageView)bindings[8];
      ImageView badgeView = (ImageView)bindings[6];
      ProgressBar progressBar = (ProgressBar)bindings[3];
      TextView nameText = (TextView)bindings[9];
      this.favoriteButton = favoriteButton;
      this.favoriteButton.setTag((Object)null);
      this.playButton = playButton;
      this.playButton.setTag((Object)null);
      this.titleText = titleText;
      this.titleText.setTag((Object)null);
      this.thumbnailView = thumbnailView;
      this.thumbnailView.setTag((Object)null);
      this.iconView = iconView;
      this.iconView.setTag((Object)null);
      this.artworkView = artworkView;
      this.artworkView.setTag((Object)null);
      this.badgeView = badgeView;
      this.badgeView.setTag((Object)null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.progressBar = progressBar;
      this.progressBar.setTag((Object)null);
      this.nameText = nameText;
      this.nameText.setTag((Object)null);
      setRootTag(container);
      // onClick branches on these same ids: 1 for the row, 2 for the favorite button, 3 for the
      // play button.
      this.favoriteClickListener = new ItemClickListener(this, 2);
      this.rowClickListener = new ItemClickListener(this, 1);
      this.playClickListener = new ItemClickListener(this, 3);
      // 0x800 is in every mask in executeBindings, so the first pass binds every view, and it is
      // the only bit that attaches the click listeners.
      synchronized(this) {
         this.dirtyFlags = 2048L;
      }

      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Swapping to zero under the lock means a change reported mid-binding sets a fresh bit for
      // the next pass instead of being wiped.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      PlaybackProgress progressHolder = this.progressHolder;
      RingtoneViewModel viewModel = this.viewModel;
      Song ringtone = this.ringtone;
      CompletionCallback completionCallback = this.completionCallback;
      Integer fadedCount = null;
      int progressMax;
      int progressValue;
      // 0x858 is the union of the max mask 0x848 and the progress mask 0x850; a null holder,
      // source or value binds 0.
      if ((0x858L & flags) != 0L) {
         if ((flags & 0x848L) != 0L) {
            ObservableValue maxSource;
            if (progressHolder != null) {
               maxSource = progressHolder.max;
            } else {
               maxSource = null;
            }
            // Slot 3 matches onFieldChange case 3, which sets 0x8, the slot bit inside 0x848, so a
            // later max change selects just this block.
            registerObservable(3, maxSource);
            Integer maxBoxed;
            if (maxSource != null) {
               maxBoxed = (Integer) maxSource.getValue();
            } else {
               maxBoxed = null;
            }
            if (maxBoxed != null) {
               progressMax = maxBoxed;
            } else {
               progressMax = 0;
            }
         } else {
            progressMax = 0;
         }
         if ((flags & 0x850L) != 0L) {
            ObservableValue progressSource;
            if (progressHolder != null) {
               progressSource = progressHolder.progress;
            } else {
               progressSource = null;
            }
            registerObservable(4, progressSource);
            Integer progressBoxed;
            if (progressSource != null) {
               progressBoxed = (Integer) progressSource.getValue();
            } else {
               progressBoxed = null;
            }
            if (progressBoxed != null) {
               progressValue = progressBoxed;
            } else {
               progressValue = 0;
            }
         } else {
            progressValue = 0;
         }
      } else {
         progressValue = 0;
         progressMax = 0;
      }
      String alarmName;
      String ringtoneName;
      String notificationName;
      // 0xb25 joins the alarm mask (0xb01, slot 0), the ringtone mask (0xb04, slot 2) and the
      // notification mask (0xb20, slot 5). Each of these reads a String from the view model's
      // matching flow, or null without a view model.
      if ((flags & 0xb25L) != 0L) {
         if ((flags & 0xb01L) != 0L) {
            ObservableValue alarmSource;
            if (viewModel != null) {
               alarmSource = viewModel.getAlarmFlow();
            } else {
               alarmSource = null;
            }
            registerObservable(0, alarmSource);
            if (alarmSource != null) {
               alarmName = (String) alarmSource.getValue();
            } else {
               alarmName = null;
            }
         } else {
            alarmName = null;
         }
         if ((flags & 0xb04L) != 0L) {
            ObservableValue ringtoneSource;
            if (viewModel != null) {
               ringtoneSource = viewModel.getRingtoneFlow();
            } else {
               ringtoneSource = null;
            }
            registerObservable(2, ringtoneSource);
            if (ringtoneSource != null) {
               ringtoneName = (String) ringtoneSource.getValue();
            } else {
               ringtoneName = null;
            }
         } else {
            ringtoneName = null;
         }
         if ((flags & 0xb20L) != 0L) {
            ObservableValue notificationSource;
            if (viewModel != null) {
               notificationSource = viewModel.getNotificationFlow();
            } else {
               notificationSource = null;
            }
            registerObservable(5, notificationSource);
            if (notificationSource != null) {
               notificationName = (String) notificationSource.getValue();
            } else {
               notificationName = null;
            }
         } else {
            notificationName = null;
         }
      } else {
         notificationName = null;
         ringtoneName = null;
         alarmName = null;
      }
      boolean playing;
      boolean favorite;
      int textColor;
      String name;
      String fileName;
      int progressVisibility;
      // 0xf27 covers every later block needing name or fileName: row state (0xa00), the faded
      // count (0xe02) and the three icon masks.
      if ((0xf27L & flags) != 0L) {
         // Row state is recomputed only for bits 0x800 and 0x200. A null ringtone gives playing
         // and favorite false and the white text color; a playing song gets R.color.highlight.
         long stateFlags = flags & 0xa00L;
         if (stateFlags != 0L) {
            boolean highlighted;
            if (ringtone != null) {
               playing = ringtone.playing;
               favorite = ringtone.enabled;
               highlighted = playing;
            } else {
               playing = false;
               highlighted = false;
               favorite = false;
            }
            if (stateFlags != 0L) {
               flags |= playing ? 32768L : 16384L;
            }
            if ((flags & 0xa00L) != 0L) {
               flags |= highlighted ? 8192L : 4096L;
            }
            // The bar keeps its space while hidden, so the row keeps its height when playback
            // starts.
            progressVisibility = playing ? View.VISIBLE : View.INVISIBLE;
            int colorRes = highlighted ? R.color.highlight : R.color.white;
            textColor = nameText.getContext().getColor(colorRes);
         } else {
            textColor = 0;
            playing = false;
            favorite = false;
            progressVisibility = 0;
         }
         // The title serves both as row text and as the key into the faded-songs map.
         if (ringtone != null) {
            name = ringtone.title;
         } else {
            name = null;
         }
         // Every icon mask lies inside 0xb25, so skipping the path on a change limited to 0x2 or
         // 0x400 skips no icon that needs it.
         if ((flags & 0xb25L) != 0L && ringtone != null) {
            fileName = ringtone.path;
         } else {
            fileName = null;
         }
      } else {
         fileName = null;
         name = null;
         textColor = 0;
         playing = false;
         favorite = false;
         progressVisibility = 0;
      }
      // 0xe02 is slot 1 (0x2) plus the ringtone and callback bits. A null callback, a null map or
      // a title absent from the map each bind a count of 0.
      long countFlags = flags & 0xe02L;
      int fadedValue;
      if (countFlags != 0L) {
         ObservableValue fadedSource;
         if (completionCallback != null) {
            fadedSource = completionCallback.fadedSongs;
         } else {
            fadedSource = null;
         }
         registerObservable(1, fadedSource);
         Map counts;
         if (fadedSource != null) {
            counts = (Map) fadedSource.getValue();
         } else {
            counts = null;
         }
         Integer countBoxed;
         if (counts != null) {
            countBoxed = (Integer) counts.get(name);
         } else {
            countBoxed = null;
         }
         if (countBoxed != null) {
            fadedCount = countBoxed;
         }
         if (fadedCount != null) {
            fadedValue = fadedCount;
         } else {
            fadedValue = 0;
         }
      } else {
         fadedValue = 0;
      }
      // Listeners are attached only on the initial 0x800 pass and then stay in place.
      if ((flags & 0x800L) != 0L) {
         favoriteButton.setOnClickListener(favoriteClickListener);
         playButton.setOnClickListener(playClickListener);
         rootLayout.setOnClickListener(rowClickListener);
      }
      if ((flags & 0xa00L) != 0L) {
         // Both icons follow the song: enabled picks the filled favorite drawable and playing
         // picks pause, so a playing favorite shows both.
         favoriteButton.setBackgroundResource(favorite ? R.drawable.ic_favorite_secondary : R.drawable.ic_favorite_outline);
         playButton.setBackgroundResource(playing ? R.drawable.ic_pause_circle : R.drawable.ic_play_circle);
         progressBar.setVisibility(progressVisibility);
         nameText.setTextColor(textColor);
         TextBindings.setText(nameText, name);
      }
      if (countFlags != 0L) {
         RingtoneBindings.bindCount(titleText, fadedValue);
         RingtoneBindings.bindCount(iconView, fadedValue);
      }
      if ((flags & 0xb20L) != 0L) {
         // Each icon gets the title, the path and the name currently assigned for its kind of
         // sound; a single flow change rebinds only its own icon, while a ringtone change rebinds
         // all three.
         RingtoneBindings.bindAssignedIcon(thumbnailView, name, fileName, notificationName);
      }
      if ((flags & 0xb01L) != 0L) {
         RingtoneBindings.bindAssignedIcon(artworkView, name, fileName, alarmName);
      }
      if ((flags & 0xb04L) != 0L) {
         RingtoneBindings.bindAssignedIcon(badgeView, name, fileName, ringtoneName);
      }
      if ((0x848L & flags) != 0L) {
         // ProgressBar clamps progress to its max, and here max is applied first within a pass, so
         // the new progress is checked against the new max.
         progressBar.setMax(progressMax);
      }
      if ((flags & 0x850L) != 0L) {
         progressBar.setProgress(progressValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True while any bit is set, including slot bits raised after the last swap in
         // executeBindings.
         return this.dirtyFlags != 0L;
      }
   }

   // Marks the matching dirty bit when an observed value in the given slot changes.
   @Override
   public final boolean onFieldChange(int localFieldId, int state, Object obj) {
      // Slot n sets bit 1<<n. For example, slot 4, the progress value, sets 0x10, which is inside
      // 0x850. Only state 0 counts; other states and unknown slots return false and mark nothing.
      switch(localFieldId) {
      case 0:
         if (state == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      case 1:
         if (state == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
            return true;
         }
         return false;
      case 2:
         if (state == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
            return true;
         }
         return false;
      case 3:
         if (state == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
            return true;
         }
         return false;
      case 4:
         if (state == 0) {
            synchronized(this) {
               this.dirtyFlags |= 0x10L;
            }
            return true;
         }
         return false;
      case 5:
         if (state == 0) {
            synchronized(this) {
               this.dirtyFlags |= 0x20L;
            }
            return true;
         }
         return false;
      default:
         return false;
      }
   }

   @Override
   public final void onClick(View v, int sourceId) {
      // Ids other than 1, 2 and 3 do nothing.
      if(sourceId != 1) {
         if(sourceId != 2) {
            if(sourceId == 3) {
               // Play: with no song or no holder nothing happens. A playing song is just stopped.
               // Otherwise current playback stops first, the song is marked started through the
               // fragment's view model and stored as lastSong, and a MediaPlayer built from
               // song.resId and the clicked view's context starts. That player is kept in
               // fragment.mp.
               Song song = this.ringtone;
               FragmentHolder holder = this.fragmentHolder;
               if(song != null) {
                  if(song.playing) {
                     if(holder != null) holder.fragment.stopPlayback();
                  } else {
                     if(holder != null) {
                        holder.fragment.stopPlayback();
                        RingtonesFragment fragment = holder.fragment;
                        RingtoneViewModel fragmentViewModel = fragment.getViewModel();
                        fragmentViewModel.lastSong = fragmentViewModel.updateSong(song, PlayStartUpdate.INSTANCE);
                        MediaPlayer mediaPlayer = MediaPlayer.create(v.getContext(), song.resId);
                        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(holder));
                        mediaPlayer.start();
                        fragment.mp = mediaPlayer;
                        // The progress job is launched only after fragment.mp has been assigned,
                        // on the fragment's lazily obtained job scope.
                        CoroutineUtils.launch((JobScope) fragment.jobScope.getValue(), new ProgressUpdateJob(fragment, null));
                     }
                  }
               }
            }
         } else {
            // Favorite: without a view model nothing happens. A song equal to lastSong goes
            // through LastSongFavoriteUpdate, whose result replaces lastSong; any other song goes
            // through OtherSongFavoriteUpdate. A non-null result ends the click. A null result, or
            // no lastSong at all, falls through to FavoriteUpdate on the clicked song.
            Song clicked = this.ringtone;
            RingtoneViewModel model = this.viewModel;
            if(model != null) {
               Song current = model.lastSong;
               if(current != null) {
                  Song updated;
                  if(Intrinsics.areEqual(clicked, current)) {
                     updated = model.updateSong(current, LastSongFavoriteUpdate.INSTANCE);
                     model.lastSong = updated;
                  } else {
                     updated = model.updateSong(clicked, OtherSongFavoriteUpdate.INSTANCE);
                  }

                  if(updated != null) return;
               }

               model.updateSong(clicked, FavoriteUpdate.INSTANCE);
            }
         }
      } else {
         // Row: the dialog binding gets the holder's callback, bit 8 under that binding's own
         // lock, a property 4 notice and a rebind request. All of this happens before selectedSong
         // is set and the dialog shown; with no holder nothing happens.
         Song selected = this.ringtone;
         FragmentHolder holder = this.fragmentHolder;
         if(holder != null) {
            DialogBindingImpl binding = (DialogBindingImpl) holder.dialogBinding.getValue();
            binding.callback = holder.dialogCallback;
            synchronized(binding) {
                 binding.dirtyFlags |= 8L;
            }

            binding.notifyPropertyChanged(4);
            binding.requestRebind();
            RingtoneViewModel fragmentViewModel = holder.fragment.getViewModel();
            fragmentViewModel.selectedSong = selected;
            holder.dialog.show();
         }
      }
   }
}
