/*
 * Runs a multiple-choice quiz screen. Each question and its answer come from WordDatabase, and the
 * answer plus three distinct words from the database's word list fill four option views. A tap on
 * an option goes through onClick to checkAnswer, which marks the choice and updates the right or
 * wrong count. After 500 ms it moves on through nextQuestion or, on the last question, opens
 * QuizResultActivity with the counts as string extras. The answered flag is shared state: option
 * taps are refused once it is 1, nextQuestion only advances when it is 1, and skipQuestion sets
 * it. questionNumber runs from 1 up to the totQuestion string resource, which must parse as an
 * integer.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtobanglatranslator.BanglaDualReApp;
import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.customutil.CommonActions;
import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;
import com.eltefen.englishtobanglatranslator.db.WordDatabase;
import com.eltefen.englishtobanglatranslator.model.QuizQuestion;
import com.eltefen.englishtobanglatranslator.utils.AdHelper;
import com.eltefen.englishtobanglatranslator.utils.LogHelper;
import com.eltefen.englishtobanglatranslator.utils.ShortToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened in init and queried again by nextQuestion for every new question and its answer.
     */
    public WordDatabase wordDb;

    QuizQuestion currentQuestion;

    /**
     * Source of distractor words; init shuffles it, but nextQuestion reloads it without shuffling,
     * so there the distractors come from the front of the list in the order getWords returns.
     */
    ArrayList<String> wordList;

    /**
     * Compared with option text ignoring case, both in checkAnswer and in showHint.
     */
    String correctAnswer;
    /**
     * As a HashSet this collapses duplicates, so distractors are added until it holds four
     * entries.
     */
    HashSet<String> optionSet = new HashSet<String>();
    /**
     * Holds pickRandom's result; the order of options on screen comes from optionSet, not from
     * this set.
     */
    HashSet<String> randomOptions = new HashSet<String>();

    /**
     * 1-based number of the question on screen; checkAnswer's delayed step also reads it to tell
     * whether the user has already moved on.
     */
    int questionNumber = 1;
    int rightCount = 0;
    int wrongCount = 0;
    /**
     * 0 until the current question is answered or skipped, then 1; nextQuestion sets it back to 0
     * when it advances.
     */
    int answered = 0;
    /**
     * Raised only by skipQuestion, and only when the question had not been answered.
     */
    int skipCount = 0;

    TextView resultView, questionView;
    TextView option1View, option2View, option3View, option4View;


    /**
     * Must run after setContentView, since it looks up views; it loads the first question, routes
     * every click to onClick and fills the question and option views.
     */
    private void init() {
        wordDb = new WordDatabase(this);


        currentQuestion = wordDb.getRandomQuestion();

        wordList = wordDb.getWords();
        Collections.shuffle(wordList);  // Randomizing list of new words array

        correctAnswer = wordDb.getAnswer(currentQuestion);

        ViewGroup nvAdLayout = findViewById(R.id.nvQizAct);
        new AdHelper(this).loadBanner(nvAdLayout);


        findViewById(R.id.bt_next).setOnClickListener(this);
        findViewById(R.id.bt_hint).setOnClickListener(this);
        findViewById(R.id.bt_skip).setOnClickListener(this);
        findViewById(R.id.bt_ask_friend).setOnClickListener(this);

        findViewById(R.id.backImg).setOnClickListener(this);

        try {
            resultView = findViewById(R.id.tv_ques_attend);
            // If totQuestion were 10, the first label would read "Result : 1 / 10".
            String resultString = "Result : " + questionNumber + " / " + getResources().getString(R.string.totQuestion);
            resultView.setText(resultString);


            //set  question text
            questionView = findViewById(R.id.tv_question);
            CommonActions.debugLog("sentence", " sentence  ::: " + currentQuestion.getSentence());
            questionView.setText(currentQuestion.getSentence());

            //set options text
            option1View = findViewById(R.id.tv_opt1);
            option1View.setOnClickListener(this);

            option2View = findViewById(R.id.tv_opt2);
            option2View.setOnClickListener(this);

            option3View = findViewById(R.id.tv_opt3);
            option3View.setOnClickListener(this);

            option4View = findViewById(R.id.tv_opt4);
            option4View.setOnClickListener(this);

            // The answer plus three distinct distractors, taken in list order.
            optionSet.add(correctAnswer);
            // Words equal to the answer or to an earlier pick collapse in the set, so i can run
            // past 3; the loop needs wordList to hold at least three distinct words other than the
            // answer.
            for (int i = 0; optionSet.size() < 4; i++) {
                optionSet.add(wordList.get(i));
            }

            randomOptions = pickRandom(optionSet, 4);
            // Option positions follow the HashSet's iteration order, which depends on the strings'
            // hashes and not on insertion order, so the answer is not always in the first view.
            String[] oArray = optionSet.toArray(new String[optionSet.size()]);
            option1View.setText(oArray[0]);
            option2View.setText(oArray[1]);
            option3View.setText(oArray[2]);
            option4View.setText(oArray[3]);


            // reset the shared quiz flag read by the result screen
            BanglaDualReApp.quizFlag = 0;

        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }


    /**
     * Called from onClick only while answered is 0. It sets answered at once so later taps are
     * refused. It then marks the tapped view right or wrong by a case-insensitive match with
     * correctAnswer and adds one to rightCount or wrongCount.
     */
    void checkAnswer(String userClickedOption, int clickedOptionId) {
        /**
         * We will compare correct answer with user clicked Option
         * */

            answered = 1;
            CommonActions.debugLog("answer", userClickedOption + "::" + correctAnswer);

            switch (clickedOptionId) {
                case R.id.tv_opt1:
                    // Clearing colours first drops any hint colour that showHint left on another
                    // option.
                    resetOptionColors();
                    if (userClickedOption.equalsIgnoreCase(correctAnswer)) {
                        option1View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                        option1View.setTextColor(getResources().getColor(R.color.white));
                        rightCount += 1;
                        // The sound plays only when the quiz sound preference is on; the same
                        // check guards every sound in this class.
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                            BanglaDualReApp.playSound(this, R.raw.correct_opt, "play", "quiz");


                    } else {
                        option1View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                        option1View.setTextColor(getResources().getColor(R.color.colorPrimary));
                        wrongCount += 1;
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                            BanglaDualReApp.playSound(this, R.raw.wrong_opt, "play", "quiz");

                    }
                    break;
                case R.id.tv_opt2:
                    resetOptionColors();
                    if (userClickedOption.equalsIgnoreCase(correctAnswer)) {
                        option2View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                        rightCount += 1;
                        option2View.setTextColor(getResources().getColor(R.color.white));
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))

                            BanglaDualReApp.playSound(this, R.raw.correct_opt, "play", "quiz");


                    } else {
                        option2View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                        option2View.setTextColor(getResources().getColor(R.color.white));
                        wrongCount += 1;
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                            BanglaDualReApp.playSound(this, R.raw.wrong_opt, "play", "quiz");

                    }
                    break;
                case R.id.tv_opt3:
                    resetOptionColors();
                    if (userClickedOption.equalsIgnoreCase(correctAnswer)) {
                        option3View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                        rightCount += 1;
                        option3View.setTextColor(getResources().getColor(R.color.white));
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                            BanglaDualReApp.playSound(this, R.raw.correct_opt, "play", "quiz");

                    } else {
                        option3View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                        option3View.setTextColor(getResources().getColor(R.color.white));
                        wrongCount += 1;
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                            BanglaDualReApp.playSound(this, R.raw.wrong_opt, "play", "quiz");

                    }
                    break;
                case R.id.tv_opt4:
                    resetOptionColors();
                    if (userClickedOption.equalsIgnoreCase(correctAnswer)) {
                        option4View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                        rightCount += 1;
                        option4View.setTextColor(getResources().getColor(R.color.white));
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                            BanglaDualReApp.playSound(this, R.raw.correct_opt, "play", "quiz");

                    } else {
                        option4View.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                        option4View.setTextColor(getResources().getColor(R.color.white));
                        wrongCount += 1;
                        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                            BanglaDualReApp.playSound(this, R.raw.wrong_opt, "play", "quiz");

                    }
                    break;
            }

            /**when all questions are done then move to QuizResultActivity*/

            // Next or Skip may leave the answered question before the delay ends.
            final int answeredNumber = questionNumber;
            // For example, answering question 3 captures 3; if Skip or Next has moved to question
            // 4 within the 500 ms, the runnable returns without advancing a second time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (questionNumber != answeredNumber)
                        return;

                    // check if all questions are completed then move to the result screen
                    if (questionNumber != Integer.parseInt(getResources().getString(R.string.totQuestion))) {
                        nextQuestion();
                    } else {
                        // On the last question the counts go to the result screen as decimal
                        // strings, which QuizResultActivity parses back with Integer.parseInt;
                        // this activity is not finished, so it stays in the back stack.
                        Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                        intent.putExtra("rightAns", "" + rightCount);
                        intent.putExtra("wrongAns", "" + wrongCount);
                        intent.putExtra("skipQus", "" + skipCount);
                        intent.putExtra("action", "DualMalMainActivity");
                        startActivity(intent);

                        new AdHelper(QuizActivity.this).showInterstitial();
                    }

                }
            }, 500);

    }


    /**
     * Adds and removes n random index strings; returns the results of the adds.
     */

    public HashSet<String> pickRandom(HashSet<String> options, int n) {
        // x is drawn from 0 to options.size() - 1, so from 0 to 3 for four options. Each add
        // result is stored as "true" or "false", so the returned set holds at most those two
        // strings.
        Random rand = new Random();

        HashSet<String> copy = new HashSet<>();
        int i;
        for (i = 0; i < n; i++) {
            int x = rand.nextInt(options.size());
            copy.add(String.valueOf(options.add("" + x)));
            options.remove("" + x);
        }
        return copy;
    }

    /**
     * When Help is clicked the right answer's text color changes
     */


    public void showHint() {

        // The hint works before or after answering, since it does not check answered.
        if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
            BanglaDualReApp.playSound(this, R.raw.questions_hint, "play", "quiz");

        String opt1 = option1View.getText().toString();
        String opt2 = option2View.getText().toString();
        String opt3 = option3View.getText().toString();
        String opt4 = option4View.getText().toString();
        LogHelper.log("Opt 1 : " + opt1);
        LogHelper.log("Opt 2 : " + opt2);
        LogHelper.log("Opt 3 : " + opt3);
        LogHelper.log("Opt 4 : " + opt4);
        LogHelper.log("Opt Ans : " + correctAnswer);

        // Options are checked in order and the first match is coloured; if none of the first three
        // match, option 4 is coloured without a check.
        if (opt1.equalsIgnoreCase(correctAnswer))
            option1View.setTextColor(getResources().getColor(R.color.colorRightAns));
        else if (opt2.equalsIgnoreCase(correctAnswer))
            option2View.setTextColor(getResources().getColor(R.color.colorRightAns));
        else if (opt3.equalsIgnoreCase(correctAnswer))
            option3View.setTextColor(getResources().getColor(R.color.colorRightAns));
        else
            option4View.setTextColor(getResources().getColor(R.color.colorRightAns));
    }


    /**
     * New question Pull will be here with setting up question text and 4 options
     */

    void nextQuestion() {

        // Reached from the Next button, from skipQuestion and from checkAnswer's delayed step. On
        // the last question the else branch leaves for the main screen even when nothing was
        // answered.
        if (questionNumber != Integer.parseInt(getResources().getString(R.string.totQuestion))) {

            /** Next button Click sound will be here*/
            if (PrefsHelper.getBooleanPref(PrefsHelper.quizSoundKey))
                BanglaDualReApp.playSound(this, R.raw.question_next, "play", "quiz");

            // reset previous colors back to normal
            resetOptionColors();

            //========================  new words Started ================================

            try {
                /**************************************************
                 *if one question is finished or skip then...
                 * answered becomes 1 and then move to new question
                 */

                if (answered == 1) {
                    /**
                     * we will put new question in all the views of this activity
                     * */

                    questionNumber += 1;
                    answered = 0;//reset answered flags
                    String resultString = "Result : " + questionNumber + " / " + getResources().getString(R.string.totQuestion);

                    resultView.setText(resultString);
                    // Both sets are cleared so that the new options start from just the new
                    // answer.
                    optionSet.clear();
                    randomOptions.clear();

                    currentQuestion = wordDb.getRandomQuestion();

                    wordList = wordDb.getWords();

                    correctAnswer = wordDb.getAnswer(currentQuestion);


                    //set  question text
                    questionView.setText(currentQuestion.getSentence());


                    // Same options rule as in init.
                    optionSet.add(correctAnswer);
                    for (int i = 0; optionSet.size() < 4; i++) {
                        optionSet.add(wordList.get(i));
                    }

                    randomOptions = pickRandom(optionSet, 4);

                    String[] oArray = optionSet.toArray(new String[optionSet.size()]);
                    option1View.setText(oArray[0]);
                    option2View.setText(oArray[1]);
                    option3View.setText(oArray[2]);
                    option4View.setText(oArray[3]);

                } else {

                    // no answer selected yet and next was clicked: show toast
                    ShortToast.show(getApplicationContext(), "Select Answer ...");

                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            //========================  new words Ended ================================

        } else {
            /**all questions are done so move back to the main screen**/


            Intent intent = new Intent(QuizActivity.this, DualBanglaMainActivity.class);
            // Next or Skip on the last question lands here. The extras use the same keys as the
            // result screen's, and finish removes the quiz from the back stack.
            intent.putExtra("rightAns", "" + rightCount);
            intent.putExtra("wrongAns", "" + wrongCount);
            intent.putExtra("skipQus", "" + skipCount);
            intent.putExtra("action", "DualMalMainActivity");
            startActivity(intent);

            new AdHelper(QuizActivity.this).showInterstitial();
            finish();
        }

    }

    /**
     * Counts a skip unless the question was answered, and sets answered so nextQuestion moves on
     * without a tap.
     */
    void skipQuestion() {
        if (answered == 0)
            skipCount += 1;
        answered = 1;
        // On the last question, nextQuestion takes its else branch, so a skip there ends the quiz
        // on the main screen rather than the result screen.
        nextQuestion();
    }

    /**
     * Restores the default text colour and the unpressed background on all four options, undoing
     * both answer marking and the hint colour.
     */
    void resetOptionColors() {
        option1View.setTextColor(getResources().getColor(R.color.colorOptDefault));
        option2View.setTextColor(getResources().getColor(R.color.colorOptDefault));
        option3View.setTextColor(getResources().getColor(R.color.colorOptDefault));
        option4View.setTextColor(getResources().getColor(R.color.colorOptDefault));

        option1View.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);
        option2View.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);
        option3View.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);
        option4View.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);

    }


    @Override
    public void onClick(View view) {

        // A single listener serves the four buttons, the back image and the four option views
        // wired in init.
        switch (view.getId()) {

            case R.id.bt_next:
                nextQuestion();

                break;

            case R.id.bt_hint:
                showHint();
                break;

            case R.id.bt_skip:
                skipQuestion();
                break;

            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.tv_opt1:
                // A tap counts only while the question is unanswered, and empty option text is
                // ignored.
                if (answered == 0) {
                    String s1 = option1View.getText().toString();
                    if (!s1.equalsIgnoreCase("")) {
                        checkAnswer(s1, R.id.tv_opt1);
                    }
                } else {
                    // already answered: ask to move on
                    ShortToast.show(getApplicationContext(), "Next Question");
                }


                break;

            case R.id.tv_opt2:
                if (answered == 0) {
                    String s2 = option2View.getText().toString();
                    if (!s2.equalsIgnoreCase("")) {
                        checkAnswer(s2, R.id.tv_opt2);
                    }
                } else {
                    // already answered: ask to move on
                    ShortToast.show(getApplicationContext(), "Next Question");
                }


                break;

            case R.id.tv_opt3:
                if (answered == 0) {
                    String s3 = option3View.getText().toString();
                    if (!s3.equalsIgnoreCase("")) {
                        checkAnswer(s3, R.id.tv_opt3);
                    }
                } else {
                    // already answered: ask to move on
                    ShortToast.show(getApplicationContext(), "Next Question");
                }


                break;
            case R.id.tv_opt4:
                if (answered == 0) {
                    String s4 = option4View.getText().toString();
                    if (!s4.equalsIgnoreCase("")) {
                        checkAnswer(s4, R.id.tv_opt4);
                    }
                } else {
                    // already answered: ask to move on
                    ShortToast.show(getApplicationContext(), "Next Question");
                }


                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, which looks up its views.
        setContentView(R.layout.activity_quiz);
        init();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
