/*
 * Loads an income summary and an income history from IncomeRepository as flows and exposes them, a
 * loading flag and error text as LiveData. Both loads start from init, each in its own coroutine
 * in viewModelScope, so they run side by side and are cancelled with the ViewModel. Each flow sets
 * isLoading on start and clears it on completion.
 */
package ru.pelvonor.application.dranorio.ui.teacher.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import ru.dranorio.domain.model.IncomeData
import ru.dranorio.domain.model.IncomeHistory
import ru.pelvonor.application.dranorio.model.repositories.IncomeRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class IncomeHistoryViewModel @Inject constructor(
    private val incomeRepository: IncomeRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val history: MutableLiveData<List<IncomeHistory>> = MutableLiveData()
    val income: MutableLiveData<IncomeData> = MutableLiveData()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Runs at construction, and since LiveData keeps its latest value, observers attached later
     * still receive results.
     */
    init {
        loadHistory()
        loadIncome()
    }

    private fun loadIncome() {
        viewModelScope.launch {
            incomeRepository
                .getIncome()
                .map { it.data }
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { cause -> errorMessage.value = cause.userMessage(resourceManager) }
                .collect { income.value = it }
        }
    }

    private fun loadHistory() {
        viewModelScope.launch {
            incomeRepository
                .getIncomeHistory()
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { cause -> errorMessage.value = cause.userMessage(resourceManager) }
                .collect { history.value = it.data.history }
        }
    }

}
