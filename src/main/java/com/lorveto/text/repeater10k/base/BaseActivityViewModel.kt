/*
 * Runs coroutines and flows for a view model and sends their failures to error callbacks as short
 * messages. It also keeps a shared loading flag in LiveData. Work launched through launchHandler
 * or execute runs in a private main-thread scope that onCleared cancels. Failures from
 * launchHandler go through exceptionHandler. Failures from execute go through its catch step. Both
 * paths then reach handlerError and set loading to false. The onError field is shared, so each
 * launchHandler call with a callback replaces the one used by every later failure.
 */
package com.lorveto.text.repeater10k.base

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

abstract class BaseActivityViewModel(application: Application) :
    AndroidViewModel(application), DefaultLifecycleObserver {
    private var onError: ((String?) -> Unit)? = null
    private val viewModelJob = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate
     * lets LiveData writes run without a thread switch.
     */
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main.immediate)
    private val exceptionHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.printStackTrace()
            handlerError(exception)
            isLoading().value = false
        }
    }
    private val isLoadingLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    fun isLoading() = isLoadingLiveData

    private fun handlerError(
        throwable: Throwable? = null,
        errors: ((String?) -> Unit)? = null
    ) {
        // The callback given with the call comes first, then the one stored by launchHandler.
        val onError = errors ?: this.onError
        throwable?.let {
            Log.d(BaseActivity.TAG, throwable.cause.toString())
            // This checks the cause, not the exception itself. execute wraps each error, so a
            // SocketTimeoutException thrown by a flow becomes the cause, and the wrapper's message
            // (the cause's toString) is passed on. A raw exception from launchHandler reports null
            // unless it wraps one of these types.
            when (throwable.cause) {
                is UnknownHostException -> onError?.invoke(throwable.message ?: "UnknownHostException")
                is ConnectException -> onError?.invoke(throwable.message ?: "java.net.ConnectException")
                is SocketTimeoutException -> onError?.invoke(throwable.message ?: "SocketTimeoutException")
                else -> onError?.invoke(null)
            }
        } ?: run {
            onError?.invoke(null)
        }
    }

    protected fun launchHandler(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((String?) -> Unit)? = null
    ) {
        // The callback is kept until the next call with a callback; the one-argument overload
        // leaves it unchanged.
        this@BaseActivityViewModel.onError = onError
        viewModelScope.launch(exceptionHandler, block = block)
    }

    protected fun launchHandler(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(exceptionHandler) { block() }
    }

    fun <T> Flow<T>.execute(
        errors: ((String?) -> Unit)? = null,
        success: (T?) -> Unit
    ) {
        this.onStart {
            isLoading().value = true
        }
            .onEach {
                // Null emissions only clear the loading flag; success is never called with null.
                if (it != null) {
                    withContext(Dispatchers.Main) {
                        success(it)
                        isLoading().value = false
                    }
                } else {
                    isLoading().value = false
                }
            }
            .catch { e ->
                isLoading().value = false
                // The wrapping makes e the cause that handlerError inspects.
                val error = Throwable(e)
                handlerError(error, errors)
                e.printStackTrace()
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // Both cancellations stop every running launch and flow collection, so no callback fires
        // after the view model is cleared.
        viewModelJob.cancel()
        viewModelScope.cancel()
    }
}
