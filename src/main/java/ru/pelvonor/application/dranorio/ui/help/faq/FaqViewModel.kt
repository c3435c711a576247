/*
 * Loads the FAQ once, when the view model is created, and exposes it through LiveData. The
 * repository flow is collected in viewModelScope. isLoading is true while the flow runs, a failure
 * becomes a one-shot error message, and each response is flattened from groups into one question
 * list.
 */
package ru.pelvonor.application.dranorio.ui.help.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.FaqQuestion
import ru.pelvonor.application.dranorio.model.repositories.FaqRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel

class FaqViewModel @Inject constructor(
    private val faqRepository: FaqRepository,
    val resourceManager: ResourceManager
) : BaseViewModel() {
    // Состояние экрана загрузки
    val isLoading = MutableLiveData<Boolean>()

    // Сообщение об ошибке
    val errorMessage = SingleLiveEvent<String>()


    // Список вопросов
    val faqQuestions = MutableLiveData<List<FaqQuestion>>()

    init {
        getFaq()
    }

    private fun getFaq() {
        viewModelScope.launch {
            faqRepository
                .getFaq()
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = it.userMessage(resourceManager) }
                .collect { response ->
                    val questions = mutableListOf<FaqQuestion>()
                    // Groups are joined in order; for example, groups of 2 and 3 questions give a
                    // list of 5. No groups still posts an empty list.
                    response.data.faqGroups.forEach { faqGroup ->
                        questions.addAll(faqGroup.questions)
                    }
                    faqQuestions.value = questions
                }
        }
    }
}
