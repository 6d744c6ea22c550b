/*
 * Holds the app's wiring and its quiz content. setUp stores the application context. The first
 * call that needs the quiz parses the JSON asset into a tree of subjects, categories, quizzes and
 * questions, which is kept from then on. The find functions walk that tree by id: they search only
 * the root's direct subjects, and each throws NoSuchElementException when no id matches. setUp has
 * to run before quiz(), preferences() or any find call, because context is lateinit and reading it
 * earlier throws.
 */
package provider

import android.content.Context
import android.content.SharedPreferences

import jp.co.renmeto.quiz_kit.R
import jp.co.renmeto.quiz_kit.challenge.builder.DefaultChallengeActivityBuilder
import jp.co.renmeto.quiz_kit.challenge.builder.QAQuestionChallengeActivityBuilder
import jp.co.renmeto.quiz_kit.model.common.GR
import jp.co.renmeto.quiz_kit.model.question.Question
import jp.co.renmeto.quiz_kit.model.study.Quiz
import jp.co.renmeto.quiz_kit.model.study.QuizCategory
import jp.co.renmeto.quiz_kit.model.study.Subject
import jp.co.renmeto.quiz_kit.service.drill.PuzzleDrillAppType
import jp.co.renmeto.quiz_kit.style.QAStyle
import jp.co.renmeto.quiz_kit.style.qa.activity.QAAppType

import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's wiring: its app type, its quiz data, its sounds and its challenge builder.
 */
object QuizKitProvider {
    private lateinit var context: Context
    private val appType = QAAppType()
    /**
     * Parsed on first access and then reused. If reading the asset or parsing the JSON throws, the
     * exception reaches the caller and the next access tries again.
     */
    private val quiz by lazy {
        loadSubject(JSONObject(context.assets.open(QUIZ_ASSET).bufferedReader().use { it.readText() }))
    }

    fun setUp(context: Context) {
        this.context = context.applicationContext
    }

    fun appType(): PuzzleDrillAppType = appType

    /**
     * The root subject, loaded once from assets/.
     */
    fun quiz(): Subject = quiz

    fun sounds() = Sounds

    fun challengeActivityBuilder(): DefaultChallengeActivityBuilder = QAQuestionChallengeActivityBuilder()

    fun preferences(): SharedPreferences = GR.preferences(context)

    /**
     * Looks only at the root's direct subjects, not at the root itself or at deeper subjects.
     */
    fun findSubject(id: String?): Subject = quiz.subjects.first { it.id == id }

    fun findQuiz(id: String?): Quiz = quizzes().first { it.id == id }

    /**
     * Flattens every question of every quiz on each call, so the cost grows with the size of the
     * whole quiz data.
     */
    fun findQuestion(id: String?): Question = quizzes().flatMap { it.questions }.first { it.id == id }

    private fun quizzes() = quiz.subjects.flatMap { it.quizCategories }.flatMap { it.quizzes }

    object Sounds {
        fun selectStudyObjectResID() = R.raw.qk_app_button
    }

    /**
     * Builds the tree recursively, and a missing subjects or quizCategories array becomes an empty
     * list. Each category's lambda receives the category being built, so every Quiz refers back to
     * it. The ids, names and each category's quizzes and questions arrays are required; getString
     * and getJSONArray throw JSONException when one is absent.
     */
    private fun loadSubject(json: JSONObject): Subject =
        Subject(json.getString("id"), json.getString("name"),
            json.optJSONArray("subjects").objects().map { loadSubject(it) },
            json.optJSONArray("quizCategories").objects().map { category ->
                QuizCategory(category.getString("id"), category.getString("name"), QAStyle()) { quizCategory ->
                    category.getJSONArray("quizzes").objects().map { quiz ->
                        Quiz(quiz.getString("id"), quiz.getString("name"), quizCategory,
                            quiz.getJSONArray("questions").objects().map { loadQuestion(it) })
                    }
                }
            })

    /**
     * Every question needs all five keys, because getString throws JSONException for any that is
     * absent.
     */
    private fun loadQuestion(json: JSONObject) =
        Question(json.getString("id"), json.getString("description"), json.getString("answer"),
            json.getString("image"), json.getString("hint"))

    /**
     * Keeps array order. An element that is not a JSON object throws JSONException.
     */
    private fun JSONArray?.objects(): List<JSONObject> =
        if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

    private const val QUIZ_ASSET = "qk_quiz.json"
}
