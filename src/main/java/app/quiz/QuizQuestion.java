/*
 * Holds question text and the response code QuizResultAdapter reads: Y, N or SKIP.
 */
package app.quiz;

public final class  QuizQuestion {
    public String question;
    public String userResponse;
}
