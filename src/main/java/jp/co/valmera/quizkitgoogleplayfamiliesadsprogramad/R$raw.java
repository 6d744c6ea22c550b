/*
 * Holds int constants that name raw Android resources, mostly sound effects and background music
 * for quiz, challenge, shooter and survival screens. No logic runs here. Callers pass a field to
 * resource-loading APIs, and each field's value is unique within the class.
 */
package jp.co.valmera.quizkitgoogleplayfamiliesadsprogramad;

public final class R$raw {
    /**
     * The private constructor stops instances from being made, so the class is only a namespace
     * for its static fields.
     */
    private R$raw() {
    }

    /**
     * Each field is a static final int with a constant initializer, so Java inlines its value into
     * calling code. Callers must be recompiled if a value changes.
     */
    public static final int qk_app_button = 2131886081;
    public static final int qk_arcade_challenge_bgm = 2131886082;
    public static final int qk_award_certificate = 2131886083;
    public static final int qk_award_certificate_failed = 2131886084;
    public static final int qk_challenge_button_input = 2131886085;
    public static final int qk_challenge_game_over = 2131886086;
    public static final int qk_challenge_hint = 2131886087;
    public static final int qk_challenge_input = 2131886088;
    public static final int qk_challenge_level_up = 2131886089;
    public static final int qk_challenge_question = 2131886093;
    public static final int qk_challenge_question_answer_batsu = 2131886094;
    public static final int qk_challenge_question_answer_maru = 2131886095;
    public static final int qk_challenge_question_level2 = 2131886096;
    public static final int qk_challenge_question_user_input_answer_maru = 2131886097;
    public static final int qk_challenge_result_image_move = 2131886098;
    /**
     * The six result-level fields hold consecutive values from 2131886099 to 2131886104. Still,
     * refer to each by name and not by adding an offset to level 0.
     */
    public static final int qk_challenge_result_level_0 = 2131886099;
    public static final int qk_challenge_result_level_1 = 2131886100;
    public static final int qk_challenge_result_level_2 = 2131886101;
    public static final int qk_challenge_result_level_3 = 2131886102;
    public static final int qk_challenge_result_level_4 = 2131886103;
    public static final int qk_challenge_result_level_5 = 2131886104;
    public static final int qk_challenge_show_answer = 2131886105;
    public static final int qk_challenge_tegaki_user_clear = 2131886106;
    public static final int qk_challenge_tick = 2131886107;
    public static final int qk_challenge_undo = 2131886108;
    /**
     * This field differs from qk_challenge_undo only by its trailing underscore, yet its value
     * differs, so choosing the wrong one selects a different resource.
     */
    public static final int qk_challenge_undo_ = 2131886109;
    public static final int qk_challenge_user_io_button_batsu = 2131886110;
    public static final int qk_challenge_user_io_button_cancel = 2131886111;
    public static final int qk_challenge_user_io_button_input = 2131886112;
    public static final int qk_challenge_user_io_button_input_result_batsu = 2131886113;
    public static final int qk_sample_sound = 2131886114;
    public static final int qk_shooter_wind = 2131886115;
    public static final int qk_study_bgm = 2131886116;
    public static final int qk_survival_challenge_bgm = 2131886117;
    public static final int qk_survival_challenge_final_bgm = 2131886118;
}
