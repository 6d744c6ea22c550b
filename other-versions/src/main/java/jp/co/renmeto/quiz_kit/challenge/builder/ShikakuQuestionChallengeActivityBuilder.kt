/*
 * Keeps all of the HTML multiple-choice setup and changes only the result content generator, which
 * becomes a new f0.a_2.
 */
package jp.co.renmeto.quiz_kit.challenge.builder

import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity
import jp.co.renmeto.quiz_kit.challenge.d0.e

class ShikakuQuestionChallengeActivityBuilder : HTMLMCQuestionChallengeActivityBuilder() {
    override fun buildQuestionResultContentGenerator(challengeActivity: ChallengeActivity): e {
        return jp.co.renmeto.quiz_kit.challenge.f0.a_2()
    }
}
