/*
 * Mutable holder that pairs a language label and its Locale with an int flag and a selection
 * State. The constructor and the setters check lang, locale and state with Kotlin Intrinsics,
 * which throw on null, so these fields never hold null. flag is not checked.
 */
package com.talvivo.sdk.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LangData {
    private int flag;
    private String lang;
    private Locale local;
    private State set;

    public LangData(int flag, String lang, Locale local) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(local, "local");
        this.flag = flag;
        this.lang = lang;
        this.local = local;
        // A new entry always starts as State.EMPTY. Only setSet changes it.
        this.set = State.EMPTY;
    }

    public final int getFlag() {
        return this.flag;
    }

    public final String getLang() {
        return this.lang;
    }

    public final Locale getLocal() {
        return this.local;
    }

    public final State getSet() {
        return this.set;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setLang(String lang) {
        // "<set-?>" is the parameter name that the null-check exception reports.
        Intrinsics.checkNotNullParameter(lang, "<set-?>");
        this.lang = lang;
    }

    public final void setLocal(Locale local) {
        Intrinsics.checkNotNullParameter(local, "<set-?>");
        this.local = local;
    }

    public final void setSet(State set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.set = set;
    }
}
