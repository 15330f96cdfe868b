@file:JvmName("ExtensionsKt")

package com.ralravo.dss.amc.app.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * Use this extension to map a LiveData type to some other type and return back a LiveData object.
 * This is useful when you want your viewmodel to expose a data type to its view and transform what the viewmodel returns into something a view could use.
 *
 * - Parameter body: What you want to map a type to
 */
fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> =
    Transformations.map(this, body)
