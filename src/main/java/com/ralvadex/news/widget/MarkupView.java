/*
 * Picks a label from a user's roles and shows it in small blue text, hiding the view when no role
 * applies.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ralvadex.news.model.UserInfo;

/**
 * The small label after a user's name that tells what the user is: an author, an organization,
 * an account or a verified car owner; hidden for anyone else.
 */
public class MarkupView extends AppCompatTextView {

    public MarkupView(Context context) {
        this(context, null);
    }

    public MarkupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(Color.parseColor("#3377FF"));
    }

    public void setUserMarkup(UserInfo user) {
        String label = markup(user);
        setText(label);
        // A null label means no role matched, so the view is removed from layout rather than left
        // as blank space.
        setVisibility(label == null ? GONE : VISIBLE);
    }

    /**
     * Checks the roles in a fixed order (yicheauthor, organization, yicheaccount,
     * caridentification), and the first with state 1 wins; a null user or roles, or no active
     * role, gives null.
     */
    static String markup(UserInfo user) {
        if (user == null || user.roles == null) {
            return null;
        }
        UserInfo.Role roles = user.roles;
        if (roles.yicheauthor != null && roles.yicheauthor.state == 1) {
            // A role's own description is preferred, with a fixed word as fallback; the car-owner
            // role ignores any description.
            return roles.yicheauthor.description != null ? roles.yicheauthor.description : "Author";
        }
        if (roles.organization != null && roles.organization.state == 1) {
            return roles.organization.description != null ? roles.organization.description : "Organization";
        }
        if (roles.yicheaccount != null && roles.yicheaccount.state == 1) {
            return roles.yicheaccount.description != null ? roles.yicheaccount.description : "Account";
        }
        if (roles.caridentification != null && roles.caridentification.state == 1) {
            return "Car owner";
        }
        return null;
    }
}
