/*
 * Groups several unrelated callbacks in one stateless class. It parses a thread record from JSON,
 * classifies the device type, concatenates cursor blobs, lists a registrar's components, and logs
 * the outcome of a token task. The five static instances are identical, since the class has no
 * fields, so any of them can serve any of these interfaces.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;
import android.util.Log;

import com.lannoto.emicalculatorpro.MainActivity;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.transport.EventDatabase;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.components.ComponentRegistrarProcessor;
import encoders.ReportEncoder;
import model.ReadOnlyList;
import model.ThreadRecord;
import reports.ReportJsonReader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class AppCallbacks implements OnCompleteListener<String>, EventDatabase.DatabaseTransaction, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor, ReportJsonReader.ElementParser {
    public static final AppCallbacks JSON_PARSER = new AppCallbacks();
    public static final AppCallbacks DEVICE_TYPE = new AppCallbacks();
    public static final AppCallbacks BLOB_CONCAT = new AppCallbacks();
    public static final AppCallbacks TOKEN_LOGGER = new AppCallbacks();
    public static final AppCallbacks PASSTHROUGH = new AppCallbacks();

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        ReportEncoder encoder = ReportJsonReader.ENCODER;
        ThreadRecord.Builder threadBuilder = new ThreadRecord.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "frames":
                    ArrayList arrayList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        arrayList.add(ReportJsonReader.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    // The frames are wrapped in a ReadOnlyList before they go to the builder.
                    threadBuilder.frames = new ReadOnlyList(arrayList);
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    // A JSON null name makes nextString throw before this check. A null return
                    // fails here with the message "Null name".
                    Objects.requireNonNull(nextString, "Null name");
                    threadBuilder.name = nextString;
                    break;
                case "importance":
                    threadBuilder.importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return threadBuilder.build();
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        // Checks run in order and the first match wins: "tv", then "watch", then "auto" on API 23
        // (M) or later, then "embedded" on API 26 (O) or later, otherwise "". A device that
        // reports both the television and watch features gets "tv".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : i >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] result = new byte[i];
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] chunk = (byte[]) arrayList.get(i3);
            System.arraycopy(chunk, 0, result, i2, chunk.length);
            i2 += chunk.length;
        }
        return result;
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final void onComplete(Task<String> task) {
        MainActivity.BindingHolder bindingHolder = MainActivity.bindingHolder;
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // Only the outcome is logged; the token value is never written to the log.
            Log.d("FCM Token", "Token retrieved");
        } else {
            Log.e("FCM Token", "Token retrieval failed", task.getException());
        }
    }
}
