package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.changelog.QuestionAnswer

/** The content of a question-and-answer card: the question in bold over its answer. */
class GdlCommandBuilder(private val qa: QuestionAnswer) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(8.dp)) {
            Text(qa.question, fontWeight = FontWeight.Bold)
            Text(qa.answer)
        }
    }
}
