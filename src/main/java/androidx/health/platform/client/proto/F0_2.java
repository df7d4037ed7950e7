/*
 * Defines a protocol buffer lite message with a single string field, the session uid at field
 * number 1, plus a bit field for the runtime's bookkeeping. A static block creates and registers
 * the shared default instance. w parses bytes against that default instance. The lite runtime
 * calls l to get new instances, a builder, field metadata, the default instance or a lazily
 * created shared parser.
 */
package androidx.health.platform.client.proto;

public final class F0_2 extends GeneratedMessageLite<F0_2, F0_2.a_2> implements f0_2 {
    private static final F0_2 DEFAULT_INSTANCE;
    private static volatile Parser<F0_2> PARSER = null;
    public static final int SESSIONUID_FIELD_NUMBER = 1;
    private int bitField0_;
    private String sessionUid_ = "";

    static {
        // The default instance is registered in the static block so it exists before w, the
        // builder or the parser use it as their prototype.
        F0_2 sessionUidMessage = new F0_2();
        DEFAULT_INSTANCE = sessionUidMessage;
        GeneratedMessageLite.registerDefaultInstance(F0_2.class, sessionUidMessage);
    }

    /**
     * Malformed input throws InvalidProtocolBufferException instead of returning a partial
     * message.
     */
    public static F0_2 w(byte[] data) throws InvalidProtocolBufferException {
        return (F0_2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // androidx.health.platform.client.proto.GeneratedMessageLite
    public final Object l(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new F0_2();
            case NEW_BUILDER:
                return new a_2(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The runtime finds the fields by these exact names, so renaming sessionUid_ or
                // bitField0_ without updating this array breaks parsing and serialization.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "sessionUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read into a local and checked
                // again under the class lock, so racing threads share one parser.
                Parser<F0_2> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (F0_2.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.b_2<>();
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself as initialized, so the SET case has nothing to
                // store and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends GeneratedMessageLite.Builder<F0_2, a_2> {
        public a_2(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
