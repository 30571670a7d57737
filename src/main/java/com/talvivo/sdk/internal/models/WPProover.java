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

    /// IProover

    @Override
    public long getId() {
        return proover.getId();
    }

    @Override
    public String getName() {
        return proover.getName();
    }

    /// Functions

    public Proover getRaw() {
        return proover;
    }

}
