package domain;

/**
 * A follower's access request: the access code and nickname typed, the user's id, and whether the
 * request is sent again after a denial.
 */
public final class RequestAccessParams {
    private final String accessCode;
    private final String userId;
    private final String nickname;
    private final boolean requestAccess;

    public RequestAccessParams(String accessCode, String userId, String nickname, boolean requestAccess) {
        this.accessCode = accessCode;
        this.userId = userId;
        this.nickname = nickname;
        this.requestAccess = requestAccess;
    }

    public final String getAccessCode() {
        return accessCode;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getNickname() {
        return nickname;
    }

    public final boolean getRequestAccess() {
        return requestAccess;
    }
}
