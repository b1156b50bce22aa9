package com.zurrtum.create.client.ponder.foundation.registration;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Create's ponder localization: the shared texts. */
public class PonderLocalization {
    public final Map<String, String> shared = new HashMap<>();

    public void clearShared() {
        shared.clear();
    }
}
