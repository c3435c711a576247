/*
 * Lists profile access states, each pairing a title and description with an action label, all in
 * Russian.
 */
package ru.pelvonor.application.dranorio.ui.stories

enum class StateProfileEnum(
    val title: String,
    val description: String,
    val action: String,
) {
    BLOCK_BALANCE(
        title = "Доступ заблокирован",
        description = "Недостаточно средств. \n" +
                "Пожалуйста, пополните баланс для получения доступа.",
        action = "Пополнить"
    ),
    ACCESS_SUSPENDED(
        title = "Доступ приостановлен",
        description = "Вы самостоятельно приостановили доступ.",
        action = "Возобновить"
    ),
    /**
     * OK leaves title and description empty; only the action label is set.
     */
    OK("", "", "Перейти в просмотр")
}
