package app.terms

/** One clause of the terms and conditions: its title and its text. */
data class RuleClause(val title: String, val content: String)

/** The clauses that the rules page lists, each expandable. */
val clauses: List<RuleClause> = listOf(
    RuleClause(
        "حساب کاربری",
        "هر شماره تلفن همراه یک حساب کاربری دارد. کد ورود تنها برای همان شماره فرستاده می\u200cشود و نگه\u200cداری آن با کاربر است.",
    ),
    RuleClause(
        "محتوا و کمپین\u200cها",
        "محتوایی که کاربر برای کمپین\u200cها منتشر می\u200cکند باید با قوانین همان کمپین و قوانین کشور سازگار باشد؛ محتوای ناسازگار پذیرفته نمی\u200cشود.",
    ),
    RuleClause(
        "سکه و پرداخت",
        "سکه\u200cها تنها در نمونه به کار می\u200cروند و تبدیل آن\u200cها به وجه نقد طبق شرایط کیف پول انجام می\u200cشود.",
    ),
)
