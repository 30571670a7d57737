/*
 * Wraps a core Proover as an IProover; getRaw returns that same object for calls that need the
 * core type.
 */
package com.talvivo.sdk.internal.models;

import proovers.Proover;

public class WPProover
        implements
        IProover {

    /// Variables

    private final Proover proover;

    /// Initializers

    public WPProover(Proover proover) {
        this.proover = proover;
    }

    /// Functions

    public Proover getRaw() {
        return proover;
    }

}
