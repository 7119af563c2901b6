package app.effects2

import collections.CollectionUtils2

internal suspend fun EditorViewModel2.sourceSyncCoroutine(source: AppStorage) {
    // Every handled source type pushes the registry items, as an ArrayList, to historyList.
    when (source) {
        is BookmarkEffectState -> viewModel.historyList.accept(CollectionUtils2.toArrayList(model.expressionRegistry.items))
        is BookmarkEntry -> viewModel.historyList.accept(CollectionUtils2.toArrayList(model.expressionRegistry.items))
        is DefaultEffectState -> viewModel.historyList.accept(CollectionUtils2.toArrayList(model.expressionRegistry.items))
    }
}
