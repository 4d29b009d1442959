/*
 * Runs a one-way state, event and effect loop for a view model that needs the Application. Screens
 * post Event values through setEvent, and a collector started in the constructor passes each one
 * to the subclass's onTriggerEvent. That handler updates the Compose-observable state with
 * setState reducers and sends one-shot Effect values with setEffect.
 */
package ir.telmeVan.core.base

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseApplicationViewModel<Event : ViewEvent, UiState : ViewState, Effect : ViewSideEffect> :
    AndroidViewModel {

    /**
     * The _state initializer reads this at once, so setInitialState runs while the base class is
     * being constructed, before subclass properties are initialized.
     */
    private val initialState: UiState by lazy { this.setInitialState() }

    private val _state: MutableState<UiState> = mutableStateOf(initialState)
    val state: State<UiState> = _state

    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private val _effect: Channel<Effect> = Channel()
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    constructor(application: Application) : super(application) {
        // The inner launch collects events for the life of viewModelScope, while the outer
        // coroutine finishes as soon as it has started that child.
        viewModelScope.launch {
            launch {
                event.collect {
                    onTriggerEvent(it)
                }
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
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }


    abstract fun setInitialState(): UiState

    abstract fun onTriggerEvent(event: Event)
}
