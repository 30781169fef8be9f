// Stand-in for Firebase Crashlytics' report thread record under the name model.ThreadRecord: name, importance and stack frames.
package model;

public final class ThreadRecord {
    public final String name;
    public final int importance;
    public final ReadOnlyList frames;

    ThreadRecord(String name, int importance, ReadOnlyList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class Builder {
        public String name;
        public int importance;
        public ReadOnlyList frames;

        public ThreadRecord build() {
            if (name == null || frames == null) {
                // Unlike Crashlytics' builder, this stub does not require importance, so an unset
                // one builds as 0.
                throw new IllegalStateException("Missing required properties: " + (name == null ? " name" : "") + (frames == null ? " frames" : ""));
            }
            return new ThreadRecord(name, importance, frames);
        }
    }
}
