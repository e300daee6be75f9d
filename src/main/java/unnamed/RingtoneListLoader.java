/*
 * Builds a list of Song items by pairing each line of the raw zeallist text resource, by position,
 * with a raw resource field, and reads each song's favorite flag from shared preferences. The work
 * runs as a coroutine block: invoke creates a fresh instance bound to the given continuation and
 * runs invokeSuspend, while loadSongs runs invokeSuspend directly on the calling thread. A failure
 * to read the text becomes a LoadError with READ_FAILED, and a reflection failure while listing
 * fields becomes FIELD_FAILED. If the name and field counts differ, the result is MATCH_FAILED.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.welteria.topislamicringtone.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class RingtoneListLoader extends CoroutineBlock
  implements TwoArgFunction {
  
  public final Application application;
 
  public final PreferenceStore prefsStore;
 
  public RingtoneListLoader(Application application, PreferenceStore prefsStore) {
    // The continuation starts as null; create later supplies a real one.
    this(application, prefsStore, null);
  }

  public RingtoneListLoader(Application application, PreferenceStore prefsStore, ContinuationHandle continuation) {
    super(continuation);
    this.application = application;
    this.prefsStore = prefsStore;
  }
 
  @Override
  public final ContinuationHandle create(ContinuationHandle continuation, Object object) {
    // The scope argument is ignored; only the application, the preference store and the new
    // continuation carry over.
    return new RingtoneListLoader(application, prefsStore, continuation);
  }
 
  @Override
  public final Object invokeSuspend(Object result) {
    try {
      CoroutineUtils.throwOnFailure(result);
      Context context = this.application;
      // Read the ringtone names listed in the raw "zeallist" resource.
      Object readResult;
      try {
        InputStream stream = context.getResources().openRawResource(R.raw.zeallist);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
        Throwable failure = null;
        try {
          List lines = TextStreamsKt.readLines(reader);
          readResult = new LoadSuccess(lines);
        } catch (Throwable e) {
          failure = e;
          throw e;
        } finally {
          // The reader is closed on both paths, and the read failure is passed in so a failure
          // while closing does not hide it.
          CloseableKt.closeFinally(reader, failure);
        }
      } catch (Throwable e) {
        // Any failure to open, read or close the resource lands here and becomes READ_FAILED
        // below; the exception itself is dropped.
        readResult = new CaughtFailure(e);
      }
      LoadError readError = new LoadError(LoadErrorType.READ_FAILED);
      LoadResult loadResult = (LoadResult) (readResult instanceof CaughtFailure ? readError : readResult);
      if (loadResult instanceof LoadSuccess) {
        List names = (List) ((LoadSuccess) loadResult).value;
        // Collect the raw resource fields, leaving out the list file itself.
        Object fieldsResult;
        try {
          Iterable rawFields = ArraysKt.asIterable(R.raw.class.getFields());
          ArrayList fields = new ArrayList<>();
          for (Object field : rawFields) {
            // The list file is itself a raw resource, so it is left out; otherwise it would be
            // counted among the fields to pair with names.
            if (!Intrinsics.areEqual(((Field) field).getName(), "zeallist")) {
              fields.add(field);
            }
          }
          fieldsResult = new LoadSuccess(fields);
        } catch (Throwable e) {
          fieldsResult = new CaughtFailure(e);
        }
        LoadError fieldsError = new LoadError(LoadErrorType.FIELD_FAILED);
        loadResult = (LoadResult) (fieldsResult instanceof CaughtFailure ? fieldsError : fieldsResult);
        if (loadResult instanceof LoadSuccess) {
          List fields = (List) ((LoadSuccess) loadResult).value;
          ArrayList arrayList = new ArrayList<>();
          // Each pass drops one entry from both lists, so equal sizes stay equal; the loop ends in
          // MATCH_FAILED only when the counts differ from the start, e.g. 5 names and 4 fields.
          while (names.size() == fields.size()) {
            // Because the sizes are equal, both lists empty together; an empty list file with no
            // other raw fields yields an empty successful list.
            if (names.isEmpty() || fields.isEmpty()) {
              return new LoadSuccess(arrayList);
            }
            String fieldName = ((Field) CollectionsKt.first(fields)).getName();
            String fileName = Intrinsics.stringPlus(fieldName, ".mp3");
            // Reads the static int resource id by reflection; for a static field getInt ignores
            // its argument, and a missing field throws out through the outer catch.
            int resId = R.raw.class.getField(fieldName).getInt(fieldName);
            String line = (String) CollectionsKt.first(names);
            int length = line.length();
            int i = 0;
            String substring;
            // Drop leading characters up to the first letter.
            while (true) {
              if (i >= length) {
                substring = "";
                break;
              }
              if (Character.isLetter(line.charAt(i))) {
                substring = line.substring(i);
                break;
              }
              i++;
            }
            // Example: "07 - Song name." becomes "Song name. " after the first loop, then "Song
            // name" here; a line with no letters gives an empty title.
            int end = substring.length() - 1;
            String title;
            // Drop trailing characters after the last letter.
            while (true) {
              if (-1 >= end) {
                title = "";
                break;
              }
              if (Character.isLetter(substring.charAt(end))) {
                // end becomes exclusive, so substring keeps the last letter.
                end++;
                title = substring.substring(0, end);
                break;
              }
              end--;
            }
            // The favorite flag comes from a PrefReader built from the file name and applied to
            // the store's shared preferences.
            boolean favorite = (Boolean) new PrefReader(fileName, 3).invoke(this.prefsStore.getSharedPreferences());
            Song item = new Song(resId, title, fileName, favorite, false);
            // The songs are paired strictly by position: line n goes with field n in reflection
            // order.
            names = CollectionsKt.drop(names, 1);
            fields = CollectionsKt.drop(fields, 1);
            // The result is rebuilt as a new list with the item appended each pass, instead of
            // being added to in place.
            List withItem = CollectionsKt.plus(arrayList, item);
            arrayList = new ArrayList<>(withItem);
          }
          return new LoadError(LoadErrorType.MATCH_FAILED);
        }
        // Any LoadResult subtype other than success or error is rejected.
        if (!(loadResult instanceof LoadError)) {
          throw new IllegalResultException();
        }
      } else if (!(loadResult instanceof LoadError)) {
        throw new IllegalResultException();
      }
      // Reached only with a LoadError, either READ_FAILED or FIELD_FAILED.
      return loadResult;
    } catch (Throwable thrown) {
      // Checked reflection exceptions from getField and getInt escape unchanged, although
      // invokeSuspend declares none.
      throw sneakyThrow(thrown);
    }
  }
 
  /** Runs the load at once: a LoadSuccess with the songs, or a LoadError. */
  public final Outcome loadSongs() {
    // Unit is the resume value, so the failure check at the start of invokeSuspend passes.
    return (Outcome) invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    // Each call builds a new loader for the given continuation, so runs share no continuation
    // state.
    return ((RingtoneListLoader)create((ContinuationHandle)continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked, so T can be inferred as an unchecked type at call sites and callers
    // need no throws clause.
    throw (T) thrown;
  }
}
