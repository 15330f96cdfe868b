package com.ralravo.dss.amc.app.fragments

import androidx.lifecycle.Observer

/**
 * Stateless singleton: every emission, including null, is ignored.
 */
internal object ExitWithoutSaveObserver : Observer<Void> {
    override fun onChanged(v: Void?) {
        /* The emitted value is ignored. */
    }
}
