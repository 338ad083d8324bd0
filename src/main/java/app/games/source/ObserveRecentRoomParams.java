package app.games.source;

/**
 * Whose recent rooms to follow: the rooms that list userId as an observer, of ownerId only when
 * it is not null.
 */
public final class ObserveRecentRoomParams {
    private final String userId;
    private final String ownerId;

    public ObserveRecentRoomParams(String userId, String ownerId) {
        this.userId = userId;
        this.ownerId = ownerId;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getOwnerId() {
        return ownerId;
    }
}
