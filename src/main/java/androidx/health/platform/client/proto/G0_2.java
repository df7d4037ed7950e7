/*
 * Defines a protocol buffer lite message with a notification intent action string at field number
 * 1 and a repeated data types field at number 2, whose elements are t_2 messages. The structure
 * matches the session uid message: a default instance is registered statically and w parses bytes
 * against it. The runtime calls l for new instances, a builder, field metadata and a lazily built
 * shared parser.
 */
package androidx.health.platform.client.proto;

public final class G0_2 extends GeneratedMessageLite<G0_2, G0_2.a_2> implements f0_2 {
    public static final int DATA_TYPES_FIELD_NUMBER = 2;
    private static final G0_2 DEFAULT_INSTANCE;
    private static volatile Parser<G0_2> PARSER = null;
    public static final int NOTIFICATIONINTENTACTION_FIELD_NUMBER = 1;
    private int bitField0_;
    /**
     * The list starts from the value held in t0_2.f, cast through the raw ProtobufList type to a
     * list of t_2 elements.
     */
    private Internal.ProtobufList<t_2> dataTypes_ = (Internal.ProtobufList<t_2>) (Internal.ProtobufList) t0_2.f;
    private String notificationIntentAction_ = "";

    static {
        G0_2 notificationIntentMessage = new G0_2();
        DEFAULT_INSTANCE = notificationIntentMessage;
        GeneratedMessageLite.registerDefaultInstance(G0_2.class, notificationIntentMessage);
    }

    /**
     * Bytes that do not form a valid message make this throw InvalidProtocolBufferException.
     */
    public static G0_2 w(byte[] data) throws InvalidProtocolBufferException {
        return (G0_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // androidx.health.platform.client.proto.GeneratedMessageLite
    public final Object l(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new G0_2();
            case NEW_BUILDER:
                return new a_2(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The t_2.class entry follows dataTypes_ to give the runtime the element type of
                // the repeated field. The field names must match the declared fields exactly,
                // because the runtime looks the fields up by these strings.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "notificationIntentAction_", "dataTypes_", t_2.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile PARSER is checked once without the lock and again under it, so only
                // one parser is created and published.
                Parser<G0_2> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (G0_2.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.b_2<>();
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                // This message never reports missing required fields, so the memoized value is
                // fixed at 1 and the SET case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends GeneratedMessageLite.Builder<G0_2, a_2> {
        public a_2(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
