package jp.co.renmeto.quiz_kit.model.study

/**
 * The root subject holds the app's subjects, and each of those holds its quiz categories.
 */
class Subject(val id: String, val name: String, val subjects: List<Subject>, val quizCategories: List<QuizCategory>)
