// Stand-in for the event transport's event (EventInternal) and its builder.
package events;

public class EventRecord {
    public final String name;
    public final long startTime, endTime;
    public final EncodedPayload payload;
    public final Integer code;

    EventRecord(BasicEventRecord.Builder builder) {
        name = builder.name;
        startTime = builder.startTime;
        endTime = builder.endTime;
        payload = builder.payload;
        code = builder.code;
    }

    public static Builder builder() {
        return new BasicEventRecord.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setStartTime(long time);

        public abstract Builder setEndTime(long time);

        public abstract EventRecord build();
    }
}
