// Stand-in for the event transport's generated event builder (payload and code are set as fields).
package events;

public final class BasicEventRecord {
    public static final class Builder extends EventRecord.Builder {
        String name;
        long startTime, endTime;
        public EncodedPayload payload;
        public Integer code;

        @Override
        public EventRecord.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public EventRecord.Builder setStartTime(long time) {
            startTime = time;
            return this;
        }

        @Override
        public EventRecord.Builder setEndTime(long time) {
            endTime = time;
            return this;
        }

        /**
         * Unlike the library's builder, no required-field check: unset fields stay null or zero.
         */
        @Override
        public EventRecord build() {
            return new EventRecord(this);
        }
    }
}
