package presenter2;

import com.drarono.viewmodel.user.model.User;

import java.util.List;

/**
 * A question and one of its answers as another page already shows them, handed to the question
 * detail page so that it can show them before its own request answers. Unset fields stay null or
 * zero.
 */
public class QuestionPageState {
    public String questionId;
    public String title;
    public String content;
    public String createTime;
    public User user;
    public List<String> photos;

    public String answerId;
    public String answerContent;
    public String answerCreateTime;
    public int answerComment;
    public User answerUser;
}
