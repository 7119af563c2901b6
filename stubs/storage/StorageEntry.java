package storage;

/**
 * Stands in for kotlin-reflect's DeserializedMemberScope under a made-up name: record is its DeserializationContext,
 * whose parser is the components (a parsing.ParserState). Nothing in the app makes such values.
 */
public final class StorageEntry {
    /** Stands in for kotlin-reflect's DeserializationContext: parser is its components. */
    public static final class Record {
        public final Object parser;

        public Record(Object parser) {
            this.parser = parser;
        }
    }

    public final Record record;

    public StorageEntry(Record record) {
        this.record = record;
    }
}
