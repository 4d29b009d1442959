/*
 * Runs the same state, event and effect loop for view models with no Application dependency. The
 * event collector starts in init and lives until viewModelScope is cancelled.
 */
package ir.telmeVan.core.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : ViewEvent, UiState : ViewState, Effect : ViewSideEffect> : ViewModel() {

    private val initialState: UiState by lazy { this.setInitialState() }

    private val _state: MutableState<UiState> = mutableStateOf(initialState)
    val state: State<UiState> = _state

    /**
     * With no replay and no buffer, emit suspends until the collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * This rendezvous channel makes send wait for a UI collector, and receiveAsFlow hands each
     * effect to exactly one collector, once.
     */
    private val _effect: Channel<Effect> = Channel()
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch {
            event.collect {
                onTriggerEvent(it)
            }
        }
    }




    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

     fun setState(reduce: UiState.() -> UiState) {
        val newState = state.value.reduce()
        _state.value = newState
    }

    fun setEffect(builder: () -> Effect) {
        // The builder runs right away on the caller's thread; only delivery is deferred to the
        // coroutine.
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }


    abstract fun setInitialState(): UiState

    abstract fun onTriggerEvent(event: Event)
}
