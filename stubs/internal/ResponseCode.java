package internal;

/** Stands in for the in-app billing library's response codes, each with its number; BY_CODE finds one by number. */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public static final ResponseCodeMap BY_CODE = new ResponseCodeMap();

    static {
        for (ResponseCode code : values()) {
            BY_CODE.put(code.code, code);
        }
    }

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }
}
