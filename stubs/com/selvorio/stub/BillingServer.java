// Stand-in for the app's billing (membership) service, which is not served: it answers unpaid for
// every user. Only a test's own call to setPaidForTest marks a user as paid (kept in memory only).
package com.selvorio.stub;

import java.util.HashSet;
import java.util.Set;

public class BillingServer {
    private static final Set<String> paidUsers = new HashSet<>();

    public static synchronized boolean hasPaid(String userId) {
        return userId != null && paidUsers.contains(userId);
    }

    /** Tests only: marks this user as paid. */
    public static synchronized void setPaidForTest(String userId) {
        paidUsers.add(userId);
    }

    /**
     * Moves the membership of an earlier account (fromUserId) to the current one (toUserId).
     * Fails (false) while the earlier account is unpaid.
     */
    public static synchronized boolean restoreMembership(String fromUserId, String toUserId) {
        if (!hasPaid(fromUserId) || toUserId == null || toUserId.isEmpty()) {
            return false;
        }
        paidUsers.remove(fromUserId);
        paidUsers.add(toUserId);
        return true;
    }
}
