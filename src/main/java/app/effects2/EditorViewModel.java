/*
 * Holds the editor screen's state as a lifecycle ViewModel: many kotlinx state flows and Compose
 * mutable states, replaceable command lambdas kept in MutableStateFlows, and states holding
 * callback objects that other methods read and invoke. The constructor builds a one-thread
 * confined executor, a SessionStore over the injected DataStore, debounced observers on three
 * flows, a one-second clock timer and the picker-loading collector, and onCleared stops the timer
 * and the executor. buildPickerData turns one parameter node into an ItemList of picker items,
 * choosing the item kind from the parameter's data type and recursing into union options, struct
 * fields and mapped values. Effect groups are narrowed to one effect by resolveEffectGroup and
 * applied on the main dispatcher by applyEffectGroup, while effectGroupStack keeps the groups that
 * restoreLastGroup returns to.
 */
package app.effects2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The constructor starts a timer thread and a scheduled executor thread. onCleared is the only
 * place in this class that stops them, so a subclass that overrides onCleared must still call
 * super.onCleared().
 */
public final class EditorViewModel extends androidx.lifecycle.ViewModel {
    /**
     * The constructor does not set this field or the three below it, so each stays null until
     * assigned from outside the class.
     */
    public kotlinx.coroutines.flow.Flow pickersSourceFlow;
    public kotlinx.coroutines.flow.StateFlow selectedParametersFlow;
    /**
     * Read through getCurrentPickersFlow, which throws instead of returning null while this field
     * is unset.
     */
    public kotlinx.coroutines.flow.StateFlow currentPickersFlow;
    public kotlinx.coroutines.flow.StateFlow currentPickersGroupedFlow;
    public kotlinx.coroutines.flow.Flow effectsFlow;
    /**
     * resolveEffectGroup reads this as the effect currently shown and accepts null here, treating
     * it as no current effect.
     */
    public kotlinx.coroutines.flow.MutableStateFlow currentEffectsFlow;
    public kotlinx.coroutines.flow.Flow groupsSourceFlow;
    public kotlinx.coroutines.flow.StateFlow groupsStateFlow;
    /**
     * Wraps a scheduled pool created with one thread, so work sent through this dispatcher runs
     * one task at a time on that single thread.
     */
    public final concurrency.SingleThreadDispatcher confinedDispatcher;
    /**
     * The same pool as the dispatcher, kept here so onCleared can shut it down. After that
     * shutdown the dispatcher accepts no more work.
     */
    private final ScheduledExecutorService confinedExecutor;
    /**
     * Created as a daemon, so it does not keep the JVM alive. It first fires at construction and
     * then once every second until onCleared cancels it.
     */
    private final Timer clockTimer;
    /**
     * Built in the constructor over the injected DataStore, with its own coroutine scope on the
     * default dispatcher rather than the ViewModel scope.
     */
    public final app.preferences2.SessionStore usageTracker;
    /**
     * Starts at 0.0F. setZoom is the guarded writer: it refuses NaN and infinite values, so
     * writing this flow directly skips that check.
     */
    public final kotlinx.coroutines.flow.e1_2 zoom;
    /**
     * handleUiAction writes negative markers here (-2 and -3) as well as 0, so readers must not
     * treat the value as a plain list position.
     */
    public final e0.b1_2 selectedIndex;
    /**
     * Starts at PanelMode.Menu and exitEditing puts it back there. isMenuMode and isRandomMode
     * compare its collected value with one PanelMode each.
     */
    public final kotlinx.coroutines.flow.e1_2 menuMode;
    public final e0.b1_2 showHints;
    /**
     * Starts as the string "MAIN".
     */
    public final e0.b1_2 currentTab;
    /**
     * Starts as a MenuState built from EmptyObject.INSTANCE and true.
     */
    public final e0.b1_2 drawingTool;
    public final e0.b1_2 isRotating;
    public final kotlinx.coroutines.flow.e1_2 pendingBitmap;
    /** The video frame last shown (animation.ActionLambda kind 21). */
    public final kotlinx.coroutines.flow.e1_2 currentFrame;
    public final kotlinx.coroutines.flow.e1_2 sourceNodeRef;
    public final kotlinx.coroutines.flow.e1_2 previewRef;
    public final e0.b1_2 enabledFlag;
    public final e0.b1_2 autoPlay;
    public final kotlinx.coroutines.flow.e1_2 touchPoint;
    public final kotlinx.coroutines.flow.e1_2 gestureState;
    public final e0.b1_2 selectedNode;
    public final e0.b1_2 focusedNode;
    public final e0.b1_2 isBusy;
    public final kotlinx.coroutines.flow.e1_2 touchClient;
    public final e0.b1_2 hoverNode;
    /**
     * Starts as a Holder around a constant expression of 0, not null, so readers always get a
     * Holder at first.
     */
    public final kotlinx.coroutines.flow.e1_2 gradientState;
    public final e0.b1_2 frameCount;
    public final e0.b1_2 lastNode;
    public final e0.b1_2 lastRef;
    public final kotlinx.coroutines.flow.e1_2 isDragging;
    /**
     * A pair whose second element is a growing list. startAction appends to that list and keeps
     * the first element as it was. It starts as (null, NoItems.INSTANCE).
     */
    public final kotlinx.coroutines.flow.e1_2 pendingPair;
    public final kotlinx.coroutines.flow.e1_2 isOverlayOpen;
    /**
     * Starts null, and getPickersMap hands that null to composables until a map is emitted.
     */
    public final kotlinx.coroutines.flow.e1_2 pickerMap;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap stateStore;
    public final kotlinx.coroutines.flow.e1_2 searchText;
    public final kotlinx.coroutines.flow.e1_2 lastError;
    /**
     * A debounced observer is attached in the constructor with its own PickerCallbacks kind,
     * before the flow is stored in this field.
     */
    public final kotlinx.coroutines.flow.e1_2 menuItems;
    public final kotlinx.coroutines.flow.e1_2 pendingEffect;
    /**
     * Observed like menuItems but with a different PickerCallbacks kind, and its first value is
     * MessageKind.NO_VALUE.
     */
    public final kotlinx.coroutines.flow.e1_2 menuStateFlow;
    /**
     * onLoadVideoRequested casts this value to NodeCacheKey, so anything written here must be that
     * type or null.
     */
    public final kotlinx.coroutines.flow.e1_2 activeTab;
    /**
     * The third flow with a debounced observer from the constructor. Its first value is
     * MessageKind.MISSING_VALUE.
     */
    public final kotlinx.coroutines.flow.e1_2 columnItems;
    public final kotlinx.coroutines.flow.e1_2 layoutMode;
    public final kotlinx.coroutines.flow.e1_2 defaultPickerTarget;
    /**
     * A list of parent effect groups. restoreLastGroup removes and applies the last entry, and
     * groupsSourceFlow turns "not empty" into the back-header flag.
     */
    public final kotlinx.coroutines.flow.e1_2 effectGroupStack;
    public final LinkedHashMap cachedStates;
    /**
     * resolveEffectGroup looks up an EffectList key here to find the effect last chosen in that
     * group. It is used only when the group has no current or selected effect.
     */
    public final LinkedHashMap cachedEffects;
    public final UiState effectCache;
    /**
     * exitEditing sets this back to false as its last step.
     */
    public final kotlinx.coroutines.flow.e1_2 isBusyFlag;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap effectStore;
    public final kotlinx.coroutines.flow.e1_2 recentEffects;
    public final e0.b1_2 isFlipped;
    public final e0.b1_2 isLocked;
    /**
     * Cleared by clearActiveSelection and handed to every transform picker item that
     * buildPickerData creates, as their shared selection state.
     */
    public final kotlinx.coroutines.flow.e1_2 activeSelection;
    public final e0.b1_2 pendingValue;
    /**
     * Written only by setTouchClient, not by the touchClient field. It starts at EmptyLayer.EMPTY
     * and exitEditing returns it there.
     */
    public final kotlinx.coroutines.flow.e1_2 editingTarget;
    public final collectionutils.RingBuffer pickerRegistry;
    public final kotlinx.coroutines.flow.e1_2 lastTouch;
    public final e0.b1_2 hoverState;
    /**
     * Holds the current manipulator. clearActiveEffect detaches a ManipulatorBase held here before
     * putting IdleManipulator.INSTANCE back.
     */
    public final kotlinx.coroutines.flow.e1_2 activeEffect;
    public final kotlinx.coroutines.flow.e1_2 pendingEffectState;
    /**
     * A CompositeOverlay over an insertion-ordered map with the keys "parameterManipulator" and
     * "effectManipulator", both starting as EmptyOverlay.INSTANCE.
     */
    public final kotlinx.coroutines.flow.e1_2 effectSettings;
    public final kotlinx.coroutines.flow.e1_2 isVisible;
    public final e0.b1_2 startTime;
    /**
     * Not final and starts at 0.0.
     */
    public kotlinx.coroutines.flow.MutableStateFlow progress;
    public final e0.b1_2 isPlaying;
    public final kotlinx.coroutines.flow.e1_2 historyList;
    public final kotlinx.coroutines.flow.e1_2 selectedPicker;
    public final kotlinx.coroutines.flow.e1_2 selectedEffect;
    public kotlinx.coroutines.flow.StateFlow isLoadingFlag;
    /**
     * From here to tintColor, each state starts with a singleton constant. The three that this
     * class reads, fontWeight, brushSoftness and brightness, are cast to functions.ActionCallback
     * and invoked, so any value written to them must be such a callback.
     */
    public final e0.b1_2 blendMode;
    /** The load-media request (context, handler): RetainedModelUpdater mode 1 once the retained model is set. */
    public final e0.b1_2 opacityOption;
    public final e0.b1_2 strokeShape;
    public final e0.b1_2 fillStyle;
    public final e0.b1_2 maskMode;
    public final e0.b1_2 brushPreset;
    public final e0.b1_2 brushSize;
    /**
     * onLoadVideoRequested invokes this when the active tab has no load-video node.
     */
    public final e0.b1_2 brushSoftness;
    /** Run when a layer's texture was already deleted as it was to be shown (SurfaceLambda). */
    public final e0.b1_2 brushOpacity;
    public final e0.b1_2 textAlign;
    public final e0.b1_2 lineCap;
    public final e0.b1_2 lineJoin;
    /**
     * exitEditing invokes this callback before it resets any editor state.
     */
    public final e0.b1_2 fontWeight;
    public final e0.b1_2 fontSize;
    public final e0.b1_2 letterSpacing;
    public final e0.b1_2 underline;
    public final e0.b1_2 strike;
    /** Chooses the parameter group among the grouped pickers' groups (a Set): ModelActions 26 once the retained model is set. */
    public final e0.b1_2 cornerRadius;
    public final e0.b1_2 borderWidth;
    public final e0.b1_2 shadowBlur;
    public final e0.b1_2 shadowColor;
    /** Takes an image expression to become the procedural source (out-of-bounds mode 10, EffectCallbacks). */
    public final e0.b1_2 glowRadius;
    public final e0.b1_2 glowColor;
    public final e0.b1_2 strokeWidth;
    public final e0.b1_2 dashLength;
    public final e0.b1_2 gapLength;
    public final e0.b1_2 miterLimit;
    public final e0.b1_2 arrowStyle;
    public final e0.b1_2 pathMode;
    public final e0.b1_2 pathSmoothing;
    public final e0.b1_2 filterType;
    public final e0.b1_2 filterAmount;
    public final e0.b1_2 filterRadius;
    public final e0.b1_2 filterOffset;
    /** Rebuilds the image sources list for a key and flag: RetainedModelUpdater mode 0 once the retained model is set. */
    public final e0.b1_2 filterAngle;
    public final e0.b1_2 noiseLevel;
    public final e0.b1_2 contrast;
    /**
     * getNavigator returns this value. buildPickerData invokes it to get the expr.Environment2 for
     * transform, union, struct and mapped pickers, and a null environment makes those branches
     * produce no pickers.
     */
    public final e0.b1_2 brightness;
    public final e0.b1_2 saturation;
    public final e0.b1_2 hueShift;
    public final e0.b1_2 exposure;
    public final e0.b1_2 gamma;
    public final e0.b1_2 vignette;
    public final e0.b1_2 grain;
    public final e0.b1_2 sharpen;
    public final e0.b1_2 blurRadius;
    public final e0.b1_2 tintColor;
    /** Second actions of a bookmark and of a custom effect item (the first are glowColor and gapLength); the activity sets them. */
    public final e0.b1_2 bookmarkSecondaryAction = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step8);
    public final e0.b1_2 effectSecondaryAction = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step12);
    /** The plan cards' (Boolean) -> Unit callback, told when a purchase grants the plan; it does nothing until set. */
    public final compose.runtime.internal.Flag evaluatorState = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step1);
    /**
     * Paired with redoStack below. Both are snapshot lists, so Compose readers recompose when
     * entries change.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList historyStack;
    public final kotlinx.coroutines.flow.e1_2 pendingDialog;
    public final ItemSelector eventBus;
    public final androidx.compose.runtime.snapshots.SnapshotStateList redoStack;
    /**
     * Not final and starts as a shared singleton handler, so it can be replaced at any time.
     */
    public functions.BiCallback uriHandler;

    // The editor's commands: the hosting activity sets each to an action of the retained model
    // while it is started and back to a no-op when it stops; the screens invoke the current value.
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onAbout = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onBookmark = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onCancel = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onClearCache = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onClearHistory = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onClose = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onCloseHistory = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onCompare = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onCopy = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onDelete = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onDuplicate = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onEditCode = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onEditText = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onExportVideo = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onGroup = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onHelp = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onImportEffect = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onLoadImage = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onMoveDown = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onMoveUp = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onOpenGallery = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onOpenHistory = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onOpenLibrary = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onOpenSettings = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onPaste = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onPickColor = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onPickPoint = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onPreview = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onRandomize = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onRedo = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onRename = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onRender = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onReset = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onResolutionChange = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onRestartRender = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onSaveEffect = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onSaveLocal = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onSaveProject = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onSelectAll = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onShare = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onShowMemory = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onStopRender = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onTogglePreview = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onToggleVisibility = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onUndo = command();
    public final kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> onUngroup = command();

    /** The editor's tools, in the order the activity registers them. */
    public final ArrayList<core.EditorTool> tools = new ArrayList<>();
    /** The retained model's actions by name. */
    public Map<String, kotlin.jvm.functions.Function0<kotlin.Unit>> actions = new LinkedHashMap<>();
    /** Set by the editor screen once its content is laid out. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> contentReady = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Progress states mapped for display, without repeats; set by the activity. */
    public kotlinx.coroutines.flow.Flow<Object> displayState;
    /** The screens opened on top of the editor, the last one showing. */
    public final kotlinx.coroutines.flow.MutableStateFlow<NavigationState> navigationState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new NavigationState(new ArrayList<>()));
    /** The navigator of the app's screens, set by ShowMainContent, which makes it. */
    public androidx.navigation.NavController navController;
    /** Asks the activity for a permission: a two-argument callback of the permission and the answer's receiver. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> permissionRequester = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /** The usage session's latest state, set a little after start by delayedEmit. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> _headerState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /** The applied effect with its access flag (EffectInfo); while unset, no picker action runs by itself. */
    public kotlinx.coroutines.flow.StateFlow<Object> accessState;
    /** Snapshots of the current effect, set by loadSnapshot. */
    public kotlinx.coroutines.flow.StateFlow<Object> effectsState;
    /** Dialogs of the resumed activity; empty while it is paused. */
    public final ActivityContent activityContent = new ActivityContent();

    /**
     * Each call makes a new flow whose first value is a lambda that only returns Unit.INSTANCE. A
     * command invoked before the activity sets it therefore does nothing, and replacing one
     * command's value leaves the others alone.
     */
    private static kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> command() {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(() -> kotlin.Unit.INSTANCE);
    }
    /**
     * buildPickerData needs this to be non-null to rebuild struct fields from a default call and
     * to build value pickers for mapped parameters. While it is null, those cases give no pickers
     * or take the unmapped path.
     */
    public ParamEvaluator renderContext;

    public EditorViewModel(androidx.datastore.core.DataStore usageDataStore) {
        super();
        // Fails fast on a null store, before any thread or coroutine is started.
        runtime.Checks.checkNotNullParameter(usageDataStore, "usageDataStore");
        AtomicInteger atomicInteger = new AtomicInteger();
        // The pool has exactly one thread, made by NamedThreadFactory under the name
        // "ConfinedContext" with the counter above. Both the dispatcher and confinedExecutor refer
        // to this pool.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, new concurrency.NamedThreadFactory("ConfinedContext", atomicInteger));
        this.confinedDispatcher = new concurrency.SingleThreadDispatcher(service);
        this.confinedExecutor = service;
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = concurrency.DispatcherDefaults.DEFAULT;
        // SessionStore keeps this scope on the default dispatcher. The scope is made here rather
        // than taken from the ViewModel scope.
        kotlinx.coroutines.internal.c_2 storeScope = coroutinescope.Scopes.create(defaultDispatcher);
        app.preferences2.SessionStore sessionStore = new app.preferences2.SessionStore(usageDataStore, storeScope);
        // Starts the session store's init job in another fresh scope on the default dispatcher,
        // once usageTracker's store exists.
        launching.ColorFilters.launch(coroutinescope.Scopes.create(defaultDispatcher), null, 0, new SessionStoreInitJob(sessionStore, null), 3);
        this.usageTracker = sessionStore;
        this.zoom = parsing.ExpressionParser.stateFlowOf(0.0F);
        this.selectedIndex = runtime.ComposeRuntime.mutableStateOf(0);
        this.menuMode = parsing.ExpressionParser.stateFlowOf(PanelMode.Menu);
        this.showHints = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        this.currentTab = runtime.ComposeRuntime.mutableStateOf("MAIN");
        MenuState menuState = new MenuState(EmptyObject.INSTANCE, true);
        this.drawingTool = runtime.ComposeRuntime.mutableStateOf(menuState);
        this.isRotating = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        this.pendingBitmap = parsing.ExpressionParser.stateFlowOf(null);
        this.currentFrame = parsing.ExpressionParser.stateFlowOf(null);
        this.sourceNodeRef = parsing.ExpressionParser.stateFlowOf(null);
        this.previewRef = parsing.ExpressionParser.stateFlowOf(null);
        this.enabledFlag = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        this.autoPlay = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        this.touchPoint = parsing.ExpressionParser.stateFlowOf(null);
        this.gestureState = parsing.ExpressionParser.stateFlowOf(null);
        this.selectedNode = runtime.ComposeRuntime.mutableStateOf(null);
        this.focusedNode = runtime.ComposeRuntime.mutableStateOf(null);
        this.isBusy = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        this.touchClient = parsing.ExpressionParser.stateFlowOf(null);
        this.hoverNode = runtime.ComposeRuntime.mutableStateOf(null);
        this.gradientState = parsing.ExpressionParser.stateFlowOf(new app.cache2.Holder(new expr.ConstantExpr(0)));
        this.frameCount = runtime.ComposeRuntime.mutableStateOf(0);
        this.lastNode = runtime.ComposeRuntime.mutableStateOf(null);
        this.lastRef = runtime.ComposeRuntime.mutableStateOf(null);
        this.isDragging = parsing.ExpressionParser.stateFlowOf(Boolean.FALSE);
        this.pendingPair = parsing.ExpressionParser.stateFlowOf(new tuples.ValuePair(null, collectionutils.NoItems.INSTANCE));
        this.isOverlayOpen = parsing.ExpressionParser.stateFlowOf(Boolean.FALSE);
        this.pickerMap = parsing.ExpressionParser.stateFlowOf(null);
        this.stateStore = new androidx.compose.runtime.snapshots.SnapshotStateMap();
        this.searchText = parsing.ExpressionParser.stateFlowOf("");
        this.lastError = parsing.ExpressionParser.stateFlowOf(null);
        // The same pattern is used three times: create the flow, attach a debounced observer in
        // the ViewModel scope, and only then publish the flow in its field.
        kotlinx.coroutines.flow.e1_2 menuItemsFlow = parsing.ExpressionParser.stateFlowOf(MessageKind.NULL_RESULT);
        DebounceUtils.observe(scopes.ViewModelScopes.get(this), menuItemsFlow, new app.actions.PickerCallbacks(this, 5));
        this.menuItems = menuItemsFlow;
        this.pendingEffect = parsing.ExpressionParser.stateFlowOf(null);
        kotlinx.coroutines.flow.e1_2 menuStateSource = parsing.ExpressionParser.stateFlowOf(MessageKind.NO_VALUE);
        kotlinx.coroutines.CoroutineScope viewModelScope = scopes.ViewModelScopes.get(this);
        int shift = 4 << 4;
        DebounceUtils.observe(viewModelScope, menuStateSource, new app.actions.PickerCallbacks(this, 4));
        this.menuStateFlow = menuStateSource;
        this.activeTab = parsing.ExpressionParser.stateFlowOf(null);
        kotlinx.coroutines.flow.e1_2 columnItemsFlow = parsing.ExpressionParser.stateFlowOf(MessageKind.MISSING_VALUE);
        DebounceUtils.observe(scopes.ViewModelScopes.get(this), columnItemsFlow, new app.actions.PickerCallbacks(this, 12));
        this.columnItems = columnItemsFlow;
        this.layoutMode = parsing.ExpressionParser.stateFlowOf(EffectDefaults.DEFAULT);
        Map paramDefaults = expr.ColorPalette.colorsByName;
        // The default picker target names the "main" parameter group, with null for the effect.
        this.defaultPickerTarget = parsing.ExpressionParser.stateFlowOf(new ParamGroupOfEffect(null, "main"));
        this.effectGroupStack = parsing.ExpressionParser.stateFlowOf(collectionutils.NoItems.INSTANCE);
        // Whether there is a group to go back to: the effects panel's "EFFECTS"/"Back" header shows while it holds.
        this.groupsSourceFlow = kotlinx.coroutines.flow.FlowKt.map(this.effectGroupStack, (stack, continuation) -> !((List) stack).isEmpty());
        // Shared eagerly with the initial value FALSE, which matches the empty stack it starts
        // with. Because of this, groupsStateFlow.value is current even before any screen collects
        // it.
        this.groupsStateFlow = kotlinx.coroutines.flow.FlowKt.stateIn(this.groupsSourceFlow, scopes.ViewModelScopes.get(this), kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        this.cachedStates = new LinkedHashMap<>();
        this.cachedEffects = new LinkedHashMap<>();
        this.effectCache = new UiState();
        this.isBusyFlag = parsing.ExpressionParser.stateFlowOf(Boolean.FALSE);
        this.effectStore = new androidx.compose.runtime.snapshots.SnapshotStateMap();
        this.recentEffects = parsing.ExpressionParser.stateFlowOf(collectionutils.NoItems.INSTANCE);
        runtime.ComposeRuntime.mutableStateOf(0);
        this.isFlipped = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        this.isLocked = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        runtime.ComposeRuntime.mutableStateOf(Boolean.TRUE);
        this.activeSelection = parsing.ExpressionParser.stateFlowOf(null);
        this.pendingValue = runtime.ComposeRuntime.mutableStateOf(null);
        this.editingTarget = parsing.ExpressionParser.stateFlowOf(EmptyLayer.EMPTY);
        this.pickerRegistry = new collectionutils.RingBuffer();
        this.lastTouch = parsing.ExpressionParser.stateFlowOf(null);
        this.hoverState = runtime.ComposeRuntime.mutableStateOf(null);
        this.activeEffect = parsing.ExpressionParser.stateFlowOf(app.crop.manipulator.IdleManipulator.INSTANCE);
        this.pendingEffectState = parsing.ExpressionParser.stateFlowOf(app.crop.manipulator.IdleManipulator.INSTANCE);
        // Both manipulator slots start as EmptyOverlay.INSTANCE. linkedMapOf keeps the parameter
        // slot before the effect slot.
        tuples.ValuePair[] pairArr = {new tuples.ValuePair("parameterManipulator", overlay.EmptyOverlay.INSTANCE), new tuples.ValuePair("effectManipulator", overlay.EmptyOverlay.INSTANCE)};
        LinkedHashMap manipulatorMap = collectionutils.MapOps.linkedMapOf(pairArr);
        this.effectSettings = parsing.ExpressionParser.stateFlowOf(new overlay.CompositeOverlay(manipulatorMap));
        this.isVisible = parsing.ExpressionParser.stateFlowOf(Boolean.TRUE);
        this.startTime = runtime.ComposeRuntime.mutableStateOf(0L);
        this.progress = parsing.ExpressionParser.stateFlowOf(0.0);
        this.isPlaying = runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
        this.historyList = parsing.ExpressionParser.stateFlowOf(new ArrayList<>());
        this.selectedPicker = parsing.ExpressionParser.stateFlowOf(collectionutils.NoItems.INSTANCE);
        this.selectedEffect = parsing.ExpressionParser.stateFlowOf(collectionutils.NoItems.INSTANCE);
        this.isLoadingFlag = parsing.ExpressionParser.stateFlowOf(Boolean.FALSE);
        this.blendMode = runtime.ComposeRuntime.mutableStateOf(app.debug.ui.DebugTestLambda.importButton);
        this.opacityOption = runtime.ComposeRuntime.mutableStateOf(app.iap.SingletonLambda.ON_ATTACH_16);
        this.strokeShape = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step9);
        this.fillStyle = runtime.ComposeRuntime.mutableStateOf(app.iap.SingletonLambda.ON_EVENT_17);
        this.maskMode = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step10);
        this.brushPreset = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_0);
        this.brushSize = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_2);
        this.brushSoftness = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_3);
        this.brushOpacity = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_4);
        this.textAlign = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step19);
        this.lineCap = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_5);
        this.lineJoin = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_6);
        this.fontWeight = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_7);
        this.fontSize = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_8);
        this.letterSpacing = runtime.ComposeRuntime.mutableStateOf(MessageKind.NO_OP);
        this.underline = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_9);
        this.strike = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_10);
        this.cornerRadius = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step23);
        this.borderWidth = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.shadowBlur = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_11);
        this.shadowColor = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_1);
        // Starts with ActionFunction.Step24, the same constant as several other states here
        // (borderWidth, strokeWidth, arrowStyle, pathMode, noiseLevel, saturation, sharpen), so
        // their first values compare equal.
        this.glowRadius = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.glowColor = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step7);
        this.strokeWidth = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.dashLength = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step6);
        this.gapLength = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step5);
        this.miterLimit = runtime.ComposeRuntime.mutableStateOf(app.iap.SingletonLambda.CONTENT_18);
        this.arrowStyle = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.pathMode = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.pathSmoothing = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_12);
        this.filterType = runtime.ComposeRuntime.mutableStateOf(FilterDefaults.FILTER_TYPE);
        this.filterAmount = runtime.ComposeRuntime.mutableStateOf(app.debug.ui.DebugTestLambda.defaultTestButton);
        this.filterRadius = runtime.ComposeRuntime.mutableStateOf(app.debug.ui.DebugTestLambda.startLoadTestButton);
        this.filterOffset = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_25);
        this.filterAngle = runtime.ComposeRuntime.mutableStateOf(app.iap.SingletonLambda.FLAG_22);
        this.noiseLevel = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.contrast = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_13);
        this.brightness = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_26);
        this.saturation = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.hueShift = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_20);
        this.exposure = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_21);
        this.gamma = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_29);
        this.vignette = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_15);
        this.grain = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step0);
        this.sharpen = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step24);
        this.blurRadius = runtime.ComposeRuntime.mutableStateOf(ActionFunction.Step2);
        this.tintColor = runtime.ComposeRuntime.mutableStateOf(RetainedAction.KIND_22);
        this.historyStack = new androidx.compose.runtime.snapshots.SnapshotStateList();
        this.pendingDialog = parsing.ExpressionParser.stateFlowOf(null);
        this.eventBus = new ItemSelector();
        this.redoStack = new androidx.compose.runtime.snapshots.SnapshotStateList();
        this.uriHandler = app.iap.SingletonLambda.URI_HANDLER_15;
        this.clockTimer = new Timer(true);
        // Fixed-rate scheduling: a delay of 0 fires at once, then one tick every 1000 ms measured
        // from the start. If the timer thread falls behind, missed ticks run back to back to catch
        // up.
        this.clockTimer.scheduleAtFixedRate(new ClockTickTask(this), 0L, 1000L);
        // Launched last in the ViewModel scope, after every field has been assigned, so the
        // collector never sees a half-built view model.
        launching.ColorFilters.launch(scopes.ViewModelScopes.get(this), null, 0, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new LoadPickersCollector(this).invoke(continuation), 3);
    }

    // Bits of defaultsMask select the default value for the optional parameters.
    public static ItemList buildPickerData(EditorViewModel vModel, expr.NumericValue nodeRef, Map args, String rootName, String path, expr.DataType type, String replacedPath, String fieldName, expr.ParameterProperties properties, int defaultsMask) {
        // Bit 4 drops rootName and bit 8 empties path. Every later step reads the local copies,
        // never the raw arguments.
        String root = (defaultsMask & 4) != 0 ? null : rootName;
        String pathPrefix = (defaultsMask & 8) != 0 ? "" : path;
        expr.DataType overrideType = (defaultsMask & 16) != 0 ? null : type;
        String replacedName = (defaultsMask & 32) != 0 ? null : replacedPath;
        String customName = (defaultsMask & 64) != 0 ? null : fieldName;
        expr.ParameterProperties props = (defaultsMask & 256) != 0 ? null : properties;
        runtime.Checks.checkNotNullParameter(nodeRef, "nodeRef");
        runtime.Checks.checkNotNullParameter(pathPrefix, "path");
        expr.FilterConfig config = nodeRef.param;
        // Without explicit properties, the parameter config's own attributes supply the default
        // value, range, step and editable flag.
        if (props == null) {
            props = config.attributes;
        }
        Object defaultValue = props.defaultValue();
        String label = customName == null ? config.getDisplayName() : customName;
        // The root id comes from the argument first, then from the node's name. If neither exists
        // the method throws, because every picker id starts with it.
        if (root == null) {
            root = nodeRef.name;
            if (root == null) {
                // sneakyThrow lets a checked Exception leave a method that declares none. Callers
                // see it as an unchecked failure.
                throw sneakyThrow(new Exception("null rootId on " + nodeRef + " in getPickerData"));
            }
        }
        // Example: path "blur/" and config name "radius" give "blur/radius". Recursive calls pass
        // replacedName + "/" as path, so nested names build up segment by segment.
        if (replacedName == null) {
            replacedName = androidx.activity.g_2.n(pathPrefix).append(config.name).toString();
        }
        String secondaryLabel = config.secondaryLabel();
        // With root "r1", the example gives the picker id "r1/blur/radius". Every item and
        // sub-path below (such as "/Rotate" or "/parent") hangs off this id.
        String pickerId = root + "/" + replacedName;
        Object nodeValue = nodeRef.value;
        expr.DataType dt = overrideType == null ? config.type : overrideType;
        // A parameter typed as AnyType takes the type of its current value, so the branch chosen
        // below can change when the value changes.
        if (runtime.Checks.areEqual(dt, expr.AnyType.INSTANCE)) {
            dt = expr.TypeRegistry.typeOf(nodeValue);
        }
        // The number kind passed to AddEffectAction is 1 for IntType and 2 for every other type,
        // floats included.
        int numberKind = runtime.Checks.areEqual(dt, expr.IntType.INSTANCE) ? 1 : 2;
        Boolean editable = props.isEditable();
        HashMap values = props.values;
        reflection.Property[] propertyArr = expr.ParameterProperties.PROPERTIES;
        // The step comes from the properties map under the name of property 10. When absent it is
        // 2.0.
        Double step = (Double) parsing.ExpressionParser.getProperty(propertyArr[10].name(), values);
        double stepValue = step != null ? step : 2.0;
        kotlin.ranges.ClosedFloatingPointRange range = props.range();
        // Without a declared range, 0.0 to 1.0 is used. The soft range then falls back to that
        // same range, while displayRange may stay null.
        if (range == null) {
            range = new ranges.Range(0.0, 1.0);
        }
        kotlin.ranges.ClosedFloatingPointRange softRange = props.softRange();
        if (softRange == null) {
            softRange = range;
        }
        kotlin.ranges.ClosedFloatingPointRange displayRange = props.displayRange();
        expr.BaseProcedure configuredProcedure = (expr.BaseProcedure) parsing.ExpressionParser.getProperty(propertyArr[11].name(), values);
        // A missing procedure property becomes VoidType.INSTANCE, so AddEffectAction always gets a
        // non-null procedure.
        expr.BaseProcedure procedure = configuredProcedure == null ? expr.VoidType.INSTANCE : configuredProcedure;
        Map assignments = config.assignments;
        String unit = config.variant;
        int depth = config.depth();
        Set tags = config.getTags();
        Object first = config.value;
        boolean nullableUnion;
        // nullableUnion is true only for a two-option union whose first option's type is
        // UnspecifiedType.instance. [(a, Unspecified), (b, Int)] gives true; the same options in
        // reverse order give false.
        if (dt instanceof expr.UnionType && ((expr.UnionType) dt).options.size() == 2) {
            List unionEntries = ((expr.UnionType) dt).options;
            nullableUnion = false;
            if (runtime.Checks.areEqual(((kotlin.Pair) unionEntries.get(0)).getSecond(), expr.UnspecifiedType.instance)) {
                nullableUnion = true;
            }
        } else {
            nullableUnion = false;
        }
        // Only an ObservedCall node gives an expression here, and only a FunCall expression gets
        // its argument list from args. argsList decides how struct parameters are expanded further
        // down.
        boolean isObserved = nodeRef instanceof expr.ObservedCall;
        expr.ExprNode value = isObserved ? nodeRef.get() : null;
        expr.FunCall funCall = value instanceof expr.FunCall ? (expr.FunCall) value : null;
        List argsList = funCall != null ? (List) args.get(funCall) : null;
        app.cache2.AppLogger logger = app.cache2.AppLogger.INSTANCE;
        logger.debugLazy("VModel", new app.iap.IapTask(pickerId, value, nodeValue, dt, argsList, overrideType));
        // One PickerCallbacks instance is shared by every rotation, translation and scale item
        // built below for this parameter.
        app.actions.PickerCallbacks callback = new app.actions.PickerCallbacks(vModel, 6);
        List options;
        // Control leaves this block with options set, by "break resolve". The inner labels lead to
        // fallbacks: "break noOptions" reaches options = null, and "break single" wraps singleItem
        // into a one-item list.
        resolve: {
            // A resolution parameter gets no pickers at all: null options become
            // PickerDefaults.EMPTY at the end.
            if (app.imagefx.ui.UiUtilsKt.isResolutionParameter(nodeRef)) {
                options = null;
            } else if (assignments != null) {
                ParamUpdateTask choiceAction = new ParamUpdateTask(vModel, pickerId, nodeRef, 2);
                options = app.imagefx.ui.UiUtilsKt.singletonListOf(new ParamItem(3, label, defaultValue, pickerId, assignments, tags, depth, choiceAction));
            } else if (!runtime.Checks.areEqual(dt, expr.StructFieldsType.instance)) {
                noOptions: {
                    // The block is entered for any type that is not a MappedType, and for a
                    // MappedType that is neither mappable nor a mappable colour. Mappable mapped
                    // types jump to the environment code after this block.
                    if (!(dt instanceof expr.MappedType) || !app.types.GLTypesKt.isMappable(dt) && !app.types.GLTypesKt.isMappableColor(dt)) {
                        // Numbers get one slider-style item. AddEffectAction's final argument is 1
                        // here and 0 in the StructFieldsType branch.
                        if (dt instanceof expr.NumberType) {
                            AddEffectAction numberAction = new AddEffectAction(vModel, pickerId, nodeRef, numberKind, range, softRange, displayRange, stepValue, procedure, unit, replacedName, secondaryLabel, 1);
                            options = app.imagefx.ui.UiUtilsKt.singletonListOf(new ParamItem(2, label, defaultValue, pickerId, tags, depth, numberAction));
                            break resolve;
                        }
                        // The colour is read once, while the list is built, and is shown as the
                        // item's value. The same provider goes to the action so it can read the
                        // colour again later.
                        if (dt instanceof expr.RgbaType) {
                            PickerValueProvider valueProvider = new PickerValueProvider(nodeRef, 7);
                            colors.ColorValue color = (colors.ColorValue) valueProvider.invoke();
                            nodeactions.NodeUpdateAction colorAction = new nodeactions.NodeUpdateAction(vModel, pickerId, nodeRef, valueProvider, color);
                            options = app.imagefx.ui.UiUtilsKt.singletonListOf(new ParamItem(2, label, color, pickerId, tags, depth, colorAction));
                            break resolve;
                        }
                        ParamItem singleItem;
                        // Branches that make exactly one item set singleItem and leave this block.
                        // The item is wrapped into a list after the block.
                        single: {
                            if (dt instanceof expr.StringType) {
                                ParamUpdateTask textAction = new ParamUpdateTask(vModel, pickerId, nodeRef, 5);
                                singleItem = new ParamItem(2, label, defaultValue, pickerId, tags, depth, textAction);
                            } else if (dt instanceof expr.OptionalValueSignature || dt instanceof expr.OptionalValueSignatureAlt) {
                                OptionalValueAction optionalAction = new OptionalValueAction(vModel, nodeRef, nullableUnion, props, pickerId);
                                singleItem = new ParamItem(2, label, defaultValue, pickerId, tags, depth, optionalAction);
                            } else {
                                // Image-like types get the three image items from
                                // buildPickerOptions, with depth 5 for the Transform and Out Of
                                // Bounds items.
                                if (dt instanceof expr.ImageViewType2 || dt instanceof expr.ImageViewType || dt instanceof expr.ImageType) {
                                    options = vModel.buildPickerOptions(nodeRef, pickerId, defaultValue, label, depth, 5, nullableUnion);
                                    break resolve;
                                }
                                if (dt instanceof expr.Vec4Type) {
                                    // A Vec4 gets a picker only when its role is "bounds" and it
                                    // is an ObservedCall with a function call. Any other Vec4 ends
                                    // at noOptions, with no pickers.
                                    if (!runtime.Checks.areEqual(props.role(), "bounds")) {
                                        break noOptions;
                                    }
                                    expr.ObservedCall observedNode = isObserved ? (expr.ObservedCall) nodeRef : null;
                                    if (observedNode == null) {
                                        break noOptions;
                                    }
                                    expr.FunCall boundsCall = observedNode.funCall;
                                    if (boundsCall == null) {
                                        break noOptions;
                                    }
                                    List variants = (List) args.get(boundsCall);
                                    logger.debugLazy("getPickerData", new app.effects4.LogMessage(12, variants));
                                    // The aspect-ratio item uses pickerId + "/ar" and a fixed
                                    // label, not the parameter's own label.
                                    String arPath = androidx.activity.g_2.w(pickerId, "/ar");
                                    ParamUpdateTask aspectAction = new ParamUpdateTask(vModel, pickerId, nodeRef, 6);
                                    singleItem = new ParamItem(2, "aspect ratio", "AspectRatio", arPath, tags, depth, aspectAction);
                                } else {
                                    if (dt instanceof expr.TransformType) {
                                        // The environment may be null here. It is passed unchecked
                                        // into every transform node reference built below.
                                        expr.Environment2 env = (expr.Environment2) vModel.getNavigator().invoke();
                                        kotlinx.coroutines.flow.e1_2 selectedTransformState = vModel.activeSelection;
                                        if (unit != null) {
                                            // The hash comparisons only narrow the candidates, and
                                            // the equals check on the string decides. A null unit,
                                            // or any other string, falls through to the full
                                            // five-item set.
                                            int hashCode = unit.hashCode();
                                            if (hashCode != -385289331) {
                                                if (hashCode != 196214542) {
                                                    if (hashCode == 1540596395 && unit.equals("rotation90 and flip only")) {
                                                        // Five fixed items: rotate -90°, 90°, 180°,
                                                        // horizontal flip and vertical flip. Each has its
                                                        // own sub-path under pickerId and shares the
                                                        // selection state and callback.
                                                        RotationPickerItem[] mapArgs = new RotationPickerItem[5];
                                                        ActionFunction stepAction = ActionFunction.Step25;
                                                        String replacePath3 = androidx.activity.g_2.w(pickerId, "/Rotate-90");
                                                        mapArgs[0] = new RotationPickerItem(nodeRef, selectedTransformState, stepAction, callback, "Rotate -90\u00b0", "RotateNeg90", replacePath3, tags);
                                                        ActionFunction stepAction2 = ActionFunction.Step26;
                                                        String replacePath4 = androidx.activity.g_2.w(pickerId, "/Rotate90");
                                                        mapArgs[1] = new RotationPickerItem(nodeRef, selectedTransformState, stepAction2, callback, "Rotate 90\u00b0", "Rotate90", replacePath4, tags);
                                                        ActionFunction stepAction3 = ActionFunction.Step27;
                                                        String replacePath5 = androidx.activity.g_2.w(pickerId, "/Rotate180");
                                                        mapArgs[2] = new RotationPickerItem(nodeRef, selectedTransformState, stepAction3, callback, "Rotate 180\u00b0", "Rotate180", replacePath5, tags);
                                                        ActionFunction stepAction4 = ActionFunction.Step28;
                                                        String replacePath6 = androidx.activity.g_2.w(pickerId, "/FlipH");
                                                        mapArgs[3] = new RotationPickerItem(nodeRef, selectedTransformState, stepAction4, callback, "Horizontal Flip", "FlipHorizontal", replacePath6, tags);
                                                        ActionFunction stepAction5 = ActionFunction.Step29;
                                                        String replacePath7 = androidx.activity.g_2.w(pickerId, "/FLipV");
                                                        mapArgs[4] = new RotationPickerItem(nodeRef, selectedTransformState, stepAction5, callback, "Vertical Flip", "FlipVertical", replacePath7, tags);
                                                        options = app.imagefx.ui.UiUtilsKt.listOfItems(mapArgs);
                                                        break resolve;
                                                    }
                                                } else if (unit.equals("rotation only")) {
                                                    // "rotation only" gives a single rotate item,
                                                    // wrapped like other single items.
                                                    expr.MatrixScaleNodeRef rotateRef = new expr.MatrixScaleNodeRef(nodeRef, env, first);
                                                    String rotatePath = androidx.activity.g_2.w(label, " Rotate");
                                                    String rotateName = androidx.activity.g_2.w(pickerId, "/Rotate1");
                                                    singleItem = new RotationPickerItem(vModel, rotateRef, selectedTransformState, callback, rotatePath, rotateName, tags, depth);
                                                    break single;
                                                }
                                            } else if (unit.equals("rotation and scale only")) {
                                                // "rotation and scale only" gives two items, a
                                                // rotate item and a scale item, with no translation
                                                // and no whole-value item.
                                                ParamItem[] n1Args = new ParamItem[2];
                                                expr.MatrixScaleNodeRef matrixScaleNodeRef = new expr.MatrixScaleNodeRef(nodeRef, env, first);
                                                String replacePath = androidx.activity.g_2.w(label, " Rotate");
                                                String str4 = androidx.activity.g_2.w(pickerId, "/Rotate");
                                                n1Args[0] = new RotationPickerItem(vModel, matrixScaleNodeRef, selectedTransformState, callback, replacePath, str4, tags, 15);
                                                expr.MagnitudeNode magnitudeNode = new expr.MagnitudeNode(nodeRef, env, first);
                                                String replacePath2 = androidx.activity.g_2.w(label, " Scale");
                                                String str5 = androidx.activity.g_2.w(pickerId, "/Scale");
                                                n1Args[1] = new RotationPickerItem(vModel, magnitudeNode, selectedTransformState, callback, replacePath2, "Scaling", "Scaling", str5, tags, 5, 512);
                                                options = app.imagefx.ui.UiUtilsKt.listOfItems(n1Args);
                                                break resolve;
                                            }
                                        }
                                        // The default transform set has five items: the whole
                                        // value, X and Y translation, scale and rotation, in that
                                        // order.
                                        ParamItem[] items = new ParamItem[5];
                                        PickerModelUpdater transformValueAction = new PickerModelUpdater(vModel, pickerId, nodeRef, nodeValue, editable, props, 0);
                                        items[0] = new ParamItem(1, label, defaultValue, pickerId, tags, depth, transformValueAction);
                                        expr.ComponentNode componentNode = new expr.ComponentNode(nodeRef, env, first);
                                        String replacePath8 = androidx.activity.g_2.w(label, " Tx");
                                        String str6 = androidx.activity.g_2.w(pickerId, "/Tx");
                                        items[1] = new RotationPickerItem(vModel, componentNode, selectedTransformState, callback, replacePath8, "X", "TranslateX", str6, tags, 0, 1536);
                                        expr.Mat3ColumnSetter matrixNode = new expr.Mat3ColumnSetter(nodeRef, env, first);
                                        String replacePath9 = androidx.activity.g_2.w(label, " Ty");
                                        String str7 = androidx.activity.g_2.w(pickerId, "/Ty");
                                        items[2] = new RotationPickerItem(vModel, matrixNode, selectedTransformState, callback, replacePath9, "Y", "TranslateY", str7, tags, 0, 1536);
                                        expr.MagnitudeNode magnitudeNode2 = new expr.MagnitudeNode(nodeRef, env, first);
                                        String replacePath10 = androidx.activity.g_2.w(label, " Scale");
                                        String str8 = androidx.activity.g_2.w(pickerId, "/Scale");
                                        items[3] = new ScalingParamItem(vModel, magnitudeNode2, selectedTransformState, callback, replacePath10, str8, tags);
                                        expr.MatrixScaleNodeRef rotationRef = new expr.MatrixScaleNodeRef(nodeRef, env, first);
                                        String rotationLabel = androidx.activity.g_2.w(label, " Rotate");
                                        String rotationPath = androidx.activity.g_2.w(pickerId, "/Rotate");
                                        items[4] = new RotationPickerItem(vModel, rotationRef, selectedTransformState, callback, rotationLabel, rotationPath, tags);
                                        options = app.imagefx.ui.UiUtilsKt.listOfItems(items);
                                        break resolve;
                                    }
                                    // A Mat4 gets a 3D rotation item and a translation item. The
                                    // translation item's label and depth (5) are fixed rather than
                                    // taken from the parameter.
                                    if (dt instanceof expr.Mat4Type) {
                                        ParamItem[] evenArgs = new ParamItem[2];
                                        String rotation3dLabel = androidx.activity.g_2.w(label, " Rotation");
                                        String rotation3dPath = androidx.activity.g_2.w(pickerId, "/R");
                                        nodeactions.NodeUpdateAction rotationAction = new nodeactions.NodeUpdateAction(vModel, pickerId, nodeRef, nodeValue, props);
                                        evenArgs[0] = new ParamItem(1, rotation3dLabel, "Rotation3D", rotation3dPath, tags, depth, rotationAction);
                                        String translationPath = androidx.activity.g_2.w(pickerId, "/T");
                                        app.lazy.TaskLambda translationAction = new app.lazy.TaskLambda(vModel, pickerId, nodeRef, nodeValue, 14);
                                        evenArgs[1] = new ParamItem(1, "Translation", defaultValue, translationPath, tags, 5, translationAction);
                                        options = app.imagefx.ui.UiUtilsKt.listOfItems(evenArgs);
                                        break resolve;
                                    }
                                    expr.Vec2Type vec2 = expr.Vec2Type.INSTANCE;
                                    // The type is compared by value with a newly built ArrayType
                                    // of Vec2, so this relies on the equality of data types, not
                                    // on identity.
                                    if (runtime.Checks.areEqual(dt, new expr.ArrayType(vec2))) {
                                        SetValueAction arrayAction = new SetValueAction(vModel, pickerId, nodeRef, nodeValue, editable, 0);
                                        singleItem = new ParamItem(1, label, defaultValue, pickerId, tags, depth, arrayAction);
                                    } else {
                                        // A list of Vec2 skips everything below and becomes the
                                        // single list item after this block. Only other types
                                        // reach the brush, union and struct checks.
                                        if (!runtime.Checks.areEqual(dt, new expr.ListType(vec2))) {
                                            expr.BrushSchema brushSchema = expr.BrushSchema.INSTANCE;
                                            // Example: unit "eraser" gives value, size, hardness
                                            // and opacity. Any other unit gives value, size and
                                            // color, since the null hardness entry is removed
                                            // before returning.
                                            if (runtime.Checks.areEqual(dt, new expr.ListType(brushSchema))) {
                                                app.effect4.DebugStateLambda brushState = new app.effect4.DebugStateLambda(vModel, 27);
                                                app.actions.PickerCallbacks selectionCallback = new app.actions.PickerCallbacks(vModel, 11);
                                                colors.ColorValue brushColor = (colors.ColorValue) brushState.invoke();
                                                ParamItem[] brushItems = new ParamItem[4];
                                                PickerModelUpdater brushValueAction = new PickerModelUpdater(vModel, pickerId, nodeRef, nodeValue, editable, props, 1);
                                                brushItems[0] = new ParamItem(1, label, defaultValue, pickerId, tags, depth, brushValueAction);
                                                String sizePath = androidx.activity.g_2.w(pickerId, "/size");
                                                ParamUpdateTask sizeAction = new ParamUpdateTask(vModel, pickerId, nodeRef, 3);
                                                brushItems[1] = new ParamItem(2, "size", "Radius", sizePath, tags, depth, sizeAction);
                                                ParamItem hardnessItem;
                                                if (runtime.Checks.areEqual(unit, "eraser")) {
                                                    String hardnessPath = androidx.activity.g_2.w(pickerId, "/hardness");
                                                    ParamUpdateTask hardnessAction = new ParamUpdateTask(vModel, pickerId, nodeRef, 4);
                                                    hardnessItem = new ParamItem(2, "hardness", "Hardness", hardnessPath, tags, depth, hardnessAction);
                                                } else {
                                                    hardnessItem = null;
                                                }
                                                brushItems[2] = hardnessItem;
                                                ParamItem paintItem;
                                                if (runtime.Checks.areEqual(unit, "eraser")) {
                                                    String opacityPath = androidx.activity.g_2.w(pickerId, "/opacity");
                                                    app.lazy.TaskLambda opacityAction = new app.lazy.TaskLambda(vModel, pickerId, nodeRef, brushState, 15);
                                                    paintItem = new ParamItem(2, "opacity", "Opacity", opacityPath, tags, depth, opacityAction);
                                                } else {
                                                    String colorPath = androidx.activity.g_2.w(pickerId, "/color");
                                                    app.iap.IapTask colorAction = new app.iap.IapTask(vModel, pickerId, nodeRef, brushState, selectionCallback, brushColor, 4);
                                                    paintItem = new ParamItem(2, "color", brushColor, colorPath, tags, depth, colorAction);
                                                }
                                                brushItems[3] = paintItem;
                                                options = collectionutils.ListOps.filterNotNull(app.imagefx.ui.UiUtilsKt.listOfItems(brushItems));
                                                break resolve;
                                            }
                                            ArrayList structured;
                                            if (dt instanceof expr.UnionType) {
                                                // Expansion mode comes from property 18. Anything
                                                // other than Expanded, including an absent value,
                                                // gives the compact form: a mode chooser plus the
                                                // pickers of the current option only.
                                                if ((expr.ExpansionMode) parsing.ExpressionParser.getProperty(propertyArr[18].name(), values) != expr.ExpansionMode.Expanded) {
                                                    expr.Environment2 unionEnv = (expr.Environment2) vModel.getNavigator().invoke();
                                                    if (unionEnv != null) {
                                                        DeferredAction typeProvider = new DeferredAction(nodeRef, unionEnv, first, 2);
                                                        animation.ActionLambda typeSetter = new animation.ActionLambda(nodeRef, first, unionEnv, 23);
                                                        expr.DataType currentType = (expr.DataType) typeProvider.invoke();
                                                        logger.debugLazy("getPickerData", new UnionTypeLabel(currentType, 1));
                                                        expr.UnionType unionType = (expr.UnionType) dt;
                                                        // Linear search for the first union option whose
                                                        // type equals the current type. found is null when
                                                        // none matches.
                                                        Iterator typeIterator = unionType.options.iterator();
                                                        Object found;
                                                        do {
                                                            if (!typeIterator.hasNext()) {
                                                                found = null;
                                                                break;
                                                            }
                                                            found = typeIterator.next();
                                                        } while (!runtime.Checks.areEqual(((kotlin.Pair) found).getSecond(), currentType));
                                                        kotlin.Pair match = (kotlin.Pair) found;
                                                        String optionName = match != null ? (String) match.getFirst() : null;
                                                        // Without a matching option, optionPath and
                                                        // optionName are null. The recursive call then falls
                                                        // back to path plus the config's name and the
                                                        // config's display label.
                                                        String optionPath = optionName != null ? replacedName + "/" + optionName : null;
                                                        String modePath = androidx.activity.g_2.w(pickerId, "/M");
                                                        Iterable unionOptions = unionType.options;
                                                        int capacity = parsing.ExpressionParser.mapCapacity(collectionutils.SizeOps.sizeOrDefault(unionOptions));
                                                        // The choices map starts with at least 16 slots. It
                                                        // maps each option's type to its name in union
                                                        // order, the reverse of the (name, type) pairs.
                                                        int mapSize = capacity < 16 ? 16 : capacity;
                                                        Map choices = new LinkedHashMap<>(mapSize);
                                                        for (kotlin.Pair option : (Iterable<kotlin.Pair>) unionOptions) {
                                                            choices.put(option.getSecond(), option.getFirst());
                                                        }
                                                        // The mode item reads the current type through the
                                                        // provider and switches options through the setter.
                                                        // It starts at the current type's entry.
                                                        app.iap.IapTask modeAction = new app.iap.IapTask(vModel, pickerId, nodeRef, typeProvider::call, typeSetter, currentType, 5);
                                                        List modeItems = app.imagefx.ui.UiUtilsKt.singletonListOf(new ParamItem(3, label, defaultValue, modePath, choices, tags, 20, modeAction));
                                                        // Recurses on the same node but forces the current
                                                        // option's type. Mask 384 drops the properties, so
                                                        // the config attributes apply again.
                                                        ItemList optionGroup = buildPickerData(vModel, nodeRef, args, root, replacedName + "/", currentType, optionPath, optionName, null, 384);
                                                        ItemList wrapped;
                                                        if (optionGroup instanceof ItemList) {
                                                            List groupItems = optionGroup.items;
                                                            Integer weight = 20;
                                                            wrapped = new ItemList(groupItems, tags, weight, pickerId);
                                                        } else {
                                                            List groupItems = app.imagefx.ui.UiUtilsKt.singletonListOf(optionGroup);
                                                            Integer weight = 20;
                                                            wrapped = new ItemList(groupItems, tags, weight, pickerId);
                                                        }
                                                        // The result is the mode chooser followed by one
                                                        // group, weighted 20, that holds the current
                                                        // option's pickers.
                                                        options = collectionutils.ListOps.plusElement(modeItems, wrapped);
                                                        break resolve;
                                                    }
                                                    // A compact union with no environment gets no
                                                    // pickers.
                                                    break noOptions;
                                                }
                                                // Expanded unions also need an environment, and here
                                                // they build one group for every option instead of
                                                // only the current one.
                                                expr.Environment2 expandedEnv = (expr.Environment2) vModel.getNavigator().invoke();
                                                if (expandedEnv == null) {
                                                    break noOptions;
                                                }
                                                DeferredAction typeProvider = new DeferredAction(nodeRef, expandedEnv, first, 2);
                                                animation.ActionLambda typeSetter = new animation.ActionLambda(nodeRef, first, expandedEnv, 23);
                                                expr.DataType currentType = (expr.DataType) typeProvider.invoke();
                                                logger.debugLazy("getPickerData", new UnionTypeLabel(currentType, 0));
                                                expr.UnionType unionType = (expr.UnionType) dt;
                                                Iterator typeIterator = unionType.options.iterator();
                                                Object found;
                                                do {
                                                    if (!typeIterator.hasNext()) {
                                                        found = null;
                                                        break;
                                                    }
                                                    found = typeIterator.next();
                                                } while (!runtime.Checks.areEqual(((kotlin.Pair) found).getSecond(), currentType));
                                                kotlin.Pair match = (kotlin.Pair) found;
                                                if (match != null) {
                                                    String matchName = (String) match.getFirst();
                                                }
                                                Iterable unionOptions = unionType.options;
                                                int size = collectionutils.SizeOps.sizeOrDefault(unionOptions);
                                                structured = new ArrayList<>(size);
                                                for (kotlin.Pair option : (Iterable<kotlin.Pair>) unionOptions) {
                                                    String optionName = (String) option.getFirst();
                                                    expr.DataType optionType = (expr.DataType) option.getSecond();
                                                    expr.FilterConfig nodeConfig = nodeRef.param;
                                                    String nodeRoot = nodeRef.name;
                                                    Object currentValue = nodeRef.value;
                                                    // Each option gets its own node reference, built
                                                    // over the shared type provider and setter and
                                                    // carrying that option's type, so all option groups
                                                    // are built together.
                                                    ItemList optionGroup = buildPickerData(vModel, new ObservableNodeRef(typeProvider, optionType, typeSetter, nodeRef, nodeConfig, nodeRoot, currentValue),
                                                            args, root, replacedName + "/", optionType, replacedName + "/" + optionName, optionName, null, 384);
                                                    app.cache2.AppLogger.INSTANCE.debugLazy("VModel", new ActionTask(optionType, 17, optionGroup));
                                                    ItemList wrapped;
                                                    if (optionGroup instanceof ItemList) {
                                                        List groupItems = optionGroup.items;
                                                        Integer weight = 20;
                                                        wrapped = new ItemList(groupItems, tags, weight, pickerId);
                                                    } else {
                                                        List groupItems = app.imagefx.ui.UiUtilsKt.singletonListOf(optionGroup);
                                                        Integer weight = 20;
                                                        wrapped = new ItemList(groupItems, tags, weight, pickerId);
                                                    }
                                                    structured.add(wrapped);
                                                }
                                            } else {
                                                // Any remaining type other than a struct ends with
                                                // no pickers.
                                                if (!(dt instanceof expr.StructType)) {
                                                    break noOptions;
                                                }
                                                app.cache2.AppLogger structLogger;
                                                app.effects4.LogMessage structMessage;
                                                // When the call's arguments are known, each argument
                                                // is expanded with mask 496 and the results are
                                                // flattened into one list.
                                                if (argsList != null) {
                                                    structured = new ArrayList<>();
                                                    Iterator argIterator = argsList.iterator();
                                                    while (argIterator.hasNext()) {
                                                        ItemList argGroup = buildPickerData(vModel, (expr.NumericValue) argIterator.next(), args, root, replacedName + "/", null, null, null, null, 496);
                                                        collectionutils.CollectionOps.addAll(argGroup instanceof ItemList ? argGroup.items : app.imagefx.ui.UiUtilsKt.singletonListOf(argGroup), structured);
                                                    }
                                                    structLogger = app.cache2.AppLogger.INSTANCE;
                                                    structMessage = new app.effects4.LogMessage(10, structured);
                                                } else {
                                                    // Without arguments, the struct's default value is
                                                    // the only source. With no default value there are
                                                    // no pickers.
                                                    if (first == null) {
                                                        break noOptions;
                                                    }
                                                    expr.FunCall structCall;
                                                    // A default that is already a call is used directly.
                                                    // Otherwise the type's factory in
                                                    // FunctionRegistry.OPS builds a call from
                                                    // config.value, and a type without a factory leaves
                                                    // the call null.
                                                    if (first instanceof expr.FunCall) {
                                                        structCall = (expr.FunCall) first;
                                                    } else {
                                                        functions.Evaluator structFactory = (functions.Evaluator) expr.FunctionRegistry.OPS.get(dt);
                                                        if (structFactory != null) {
                                                            structCall = (expr.FunCall) structFactory.invoke(config.value);
                                                        } else {
                                                            structCall = null;
                                                        }
                                                    }
                                                    expr.Environment2 structEnv = (expr.Environment2) vModel.getNavigator().invoke();
                                                    ParamEvaluator context = vModel.renderContext;
                                                    // A call, an environment and a render context are
                                                    // all required. If any is missing, the struct gets
                                                    // no pickers.
                                                    if (structCall == null || structEnv == null || context == null) {
                                                        break noOptions;
                                                    }
                                                    // Arguments are resolved against the render context.
                                                    // Each parameter becomes an ObservedCell named after
                                                    // that parameter, and the list for this call is
                                                    // taken from the result map.
                                                    Iterable resolvedArgs = (List) expr.ExprEvaluator.resolveArguments(structEnv, structCall, context,
                                                            (call, parameters, parameter) -> new expr.ObservedCell(new ActionTask(nodeRef, 20, structCall)::invoke, parameter.name, parameter, parameter.value)).get(structCall);
                                                    logger.debugLazy("VModel", new DeferredAction(dt, structCall, resolvedArgs, 0));
                                                    if (resolvedArgs == null) {
                                                        break noOptions;
                                                    }
                                                    structured = new ArrayList<>();
                                                    // Each resolved field is expanded with mask 496 and
                                                    // flattened, so struct fields show as siblings
                                                    // rather than as nested groups.
                                                    for (expr.NumericValue fieldRef : (Iterable<expr.NumericValue>) resolvedArgs) {
                                                        ItemList fieldGroup = buildPickerData(vModel, fieldRef, args, root, replacedName + "/", null, null, null, null, 496);
                                                        collectionutils.CollectionOps.addAll(fieldGroup instanceof ItemList ? fieldGroup.items : app.imagefx.ui.UiUtilsKt.singletonListOf(fieldGroup), structured);
                                                    }
                                                    structLogger = app.cache2.AppLogger.INSTANCE;
                                                    structMessage = new app.effects4.LogMessage(11, structured);
                                                }
                                                structLogger.debugLazy("VModel", structMessage);
                                            }
                                            options = structured;
                                            break resolve;
                                        }
                                        SetValueAction listAction = new SetValueAction(vModel, pickerId, nodeRef, nodeValue, editable, 1);
                                        singleItem = new ParamItem(1, label, defaultValue, pickerId, tags, depth, listAction);
                                    }
                                }
                            }
                        }
                        // Every branch that set singleItem ends here with a one-item list.
                        options = app.imagefx.ui.UiUtilsKt.singletonListOf(singleItem);
                        break resolve;
                    }
                    // Mappable types need the environment. Without it control falls to options =
                    // null, so no pickers are shown.
                    expr.Environment2 env = (expr.Environment2) vModel.getNavigator().invoke();
                    if (env != null) {
                        // The expression is taken from the node. If it has none, the default is
                        // used when it is an expression, or wrapped as a constant when it is a
                        // plain value. A null default leaves no expression.
                        expr.ExprNode instance = nodeRef.get();
                        if (instance == null) {
                            if (first instanceof expr.ExprNode) {
                                instance = (expr.ExprNode) first;
                            } else {
                                instance = null;
                            }
                            if (instance == null) {
                                instance = first != null ? new expr.ConstantExpr(first) : null;
                            }
                        }
                        // With no expression the result is an empty list, not null, so the
                        // parameter still gets an empty ItemList.
                        options = collectionutils.NoItems.INSTANCE;
                        if (instance != null) {
                            expr.DataType baseType = app.types.GLTypesKt.baseType(dt);
                            // Mapped means the expression's resolved output type differs from the
                            // parameter's base type. For example, an image-valued expression on a
                            // float parameter is mapped.
                            boolean isMapped = !runtime.Checks.areEqual(app.ui2.ComposeHelpersKt.resolveOutputType(instance, env), baseType);
                            logger.debugLazy("getPickerData", new app.effect4.ViewModelActionLambda(isMapped, instance, dt, baseType, 4));
                            String subTileName = isMapped ? "mapped" : "unmapped";
                            String mapPath = androidx.activity.g_2.w(pickerId, ":S");
                            // The Map tile's weight is 10 when mapped and 5 otherwise. Its
                            // sub-path is pickerId + ":S".
                            int minItems = isMapped ? 10 : 5;
                            PickerDataEffect dataEffect = new PickerDataEffect(isMapped, baseType, instance, env, nodeValue, nodeRef);
                            List mapItems = app.imagefx.ui.UiUtilsKt.singletonListOf(new ParamItem(4, subTileName, "Map", mapPath, assignments, tags, minItems, dataEffect));
                            ParamEvaluator context = vModel.renderContext;
                            List valueItems;
                            // Mapped values with a render context get a value picker built on the
                            // call's "value" argument. It falls back to config.getValue() when
                            // that argument evaluates to null. The call's "map" argument gets its
                            // own image options.
                            if (isMapped && context != null) {
                                // Mapped expressions are cast to a function call of
                                // ImageMapFunction, so this path requires a mapped expression to
                                // be such a call.
                                expr.FunCall mapCall = (expr.FunCall) instance;
                                expr.FunctionDef imageMapFunction = app.effect.ImageMapFunction.INSTANCE;
                                int version = expr.TypeRegistry.STABLE_VERSION;
                                Object evaluated = expr.ExprEvaluator.evaluateArgument(mapCall, imageMapFunction, "value", env, context);
                                Object mapValue = evaluated == null ? config.getValue() : evaluated;
                                expr.FilterConfig valueConfig = config.withType(baseType);
                                expr.ObservedCall valueRef = new expr.ObservedCall(mapCall, "value", valueConfig, mapValue);
                                Object mapArgument = expr.ExprEvaluator.evaluateArgument(mapCall, imageMapFunction, "map", env, context);
                                // ImageMapFunction must declare a "map" parameter. checkNotNull
                                // fails at once if it does not.
                                Object mapParameter = imageMapFunction.getParametersByName().get("map");
                                runtime.Checks.checkNotNull(mapParameter);
                                expr.FilterConfig mapConfig = ((expr.FilterConfig) mapParameter).withTags(tags);
                                expr.ObservedCall mapRef = new expr.ObservedCall(mapCall, "map", mapConfig, mapArgument);
                                // Recurses for the "value" argument with root pickerId, so the
                                // nested ids start with this picker's id. Mask 224 keeps the base
                                // type and the config's attributes.
                                ItemList valueGroup = buildPickerData(vModel, valueRef, args, String.valueOf(pickerId), replacedName + "/", baseType, null, null, config.attributes, 224);
                                if (!(valueGroup instanceof ItemList)) {
                                    valueGroup = null;
                                }
                                // When the value group has no items, options stays the empty list,
                                // and only the map's image items remain.
                                if (valueGroup != null) {
                                    List groupItems = valueGroup.items;
                                    if (groupItems != null) {
                                        options = groupItems;
                                    }
                                }
                                // The map argument gets the three image items under pickerId +
                                // ":M", with depth 10 for all of them.
                                options = collectionutils.ListOps.plusAll(vModel.buildPickerOptions(mapRef, androidx.activity.g_2.w(pickerId, ":M"), "Image",
                                        "Map", 10, 10, false), options);
                                valueItems = options;
                            } else {
                                // Unmapped values recurse on the same node but at the base type,
                                // so the picker edits the value directly.
                                ItemList valueGroup = buildPickerData(vModel, nodeRef, args, pickerId, replacedName + "/", baseType, null, null, config.attributes, 224);
                                if (!(valueGroup instanceof ItemList)) {
                                    valueGroup = null;
                                }
                                if (valueGroup != null) {
                                    valueItems = valueGroup.items;
                                    if (valueItems == null) {
                                        valueItems = options;
                                    }
                                } else {
                                    valueItems = options;
                                }
                            }
                            // The Map tile is combined with the value items into the final list.
                            options = collectionutils.ListOps.plusAll(mapItems, valueItems);
                        }
                        break resolve;
                    }
                }
                // Only the noOptions exits reach this point.
                options = null;
            } else {
                // This branch is reached only when dt equals StructFieldsType.instance.
                logger.debugLazy("getPickerData", new app.effect4.StatusMessageLambda(replacedName, 12));
                AddEffectAction numberAction = new AddEffectAction(vModel, pickerId, nodeRef, numberKind, range, softRange, displayRange, stepValue, procedure, unit, replacedName, secondaryLabel, 0);
                options = app.imagefx.ui.UiUtilsKt.singletonListOf(new ParamItem(2, label, defaultValue, pickerId, tags, depth, numberAction));
            }
        }
        ItemList pickerData;
        // A null options list becomes PickerDefaults.EMPTY. An empty but non-null list, as from a
        // mappable type with no instance, still yields a ItemList, only with no items.
        if (options == null) {
            pickerData = PickerDefaults.EMPTY;
        } else {
            // The groups of every item are merged and deduplicated, so the ItemList can be shown
            // under any group one of its items belongs to.
            ArrayList allTags = new ArrayList<>();
            Iterator itemIterator = options.iterator();
            while (itemIterator.hasNext()) {
                collectionutils.CollectionOps.addAll(((ItemBase) itemIterator.next()).groups, allTags);
            }
            Set tagSet = collectionutils.ListOps.toSet(allTags);
            // The returned ItemList's own path is pickerId + "/parent", which keeps it apart from
            // the ids of its items.
            String parentPath = androidx.activity.g_2.w(pickerId, "/parent");
            pickerData = new ItemList(options, tagSet, null, parentPath, 4);
        }
        return pickerData;
    }

    /**
     * Bit 4 of mask forces pushToStack to false and bit 8 makes the call silent. Mask 0 gives
     * (pushToStack, false), mask 4 gives (false, false) and mask 12 gives (false, true).
     */
    public static void applyEffectGroupDefault(EditorViewModel vModel, EditorViewModel target, EffectList group, boolean pushToStack, int mask) {
        vModel.applyEffectGroup(target, group, (mask & 4) != 0 ? false : pushToStack, (mask & 8) != 0);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the timer stops clock ticks. Shutting down the executor ends the confined
        // thread, and any task not yet started is left unrun.
        this.clockTimer.cancel();
        this.confinedExecutor.shutdown();
    }

    public final void clearActiveSelection() {
        this.activeSelection.j(null);
    }

    /**
     * Order matters: the editor's exit callback runs first, then the menu, editing target and
     * selection are reset, the selected index is set through handleUiAction, and the busy flag is
     * cleared last.
     */
    public final void exitEditing() {
        app.cache2.AppLogger.INSTANCE.debugLazy("VModel", RetainedAction.KIND_16);
        ((functions.ActionCallback) this.fontWeight.getValue()).invoke();
        this.menuMode.j(PanelMode.Menu);
        setTouchClient(EmptyLayer.EMPTY);
        clearActiveSelection();
        handleUiAction(UiEvent.UI_EXIT_EDITING_MODE);
        this.isBusyFlag.j(Boolean.FALSE);
    }

    /**
     * startGroup and endGroup must stay paired with the same key. The map is null until pickerMap
     * emits one.
     */
    public final Map getPickersMap(e0.i_2 composer) {
        e0.x_2 composerImpl = (e0.x_2) composer;
        composerImpl.startGroup(-131685645);
        Map value = (Map) runtime.ComposeRuntime.collectAsState(this.pickerMap, null, composerImpl, 1).getValue();
        composerImpl.endGroup(false);
        return value;
    }

    /**
     * Callers get the flow or an uninitialized-property error, never null.
     */
    public final kotlinx.coroutines.flow.StateFlow getCurrentPickersFlow() {
        kotlinx.coroutines.flow.StateFlow pickersFlow = this.currentPickersFlow;
        if (pickersFlow != null) {
            return pickersFlow;
        }
        // If throwUninitialized ever returned, the throw null after it would raise a
        // NullPointerException, so the method still could not return null.
        runtime.Checks.throwUninitialized("currentPickersFlow");
        throw null;
    }

    /**
     * Example: path "r1/img" gives items at "r1/img", "r1/img/Transform" and "r1/img/OOB". depth
     * sets the first item and optionDepth the other two.
     */
    public final List buildPickerOptions(expr.NumericValue nodeRef, String path, Object value, String label, int depth, int optionDepth, boolean nullableUnion) {
        Set tags = nodeRef.param.tags();
        String transformPath = androidx.activity.g_2.w(path, "/Transform");
        String outOfBoundsPath = androidx.activity.g_2.w(path, "/OOB");
        // The out-of-bounds choice maps 0, 1, 2 and 10 to "Repeat", "Mirrored", "Clamp" and
        // "Procedural".
        tuples.ValuePair[] pairArr = {new tuples.ValuePair(0, "Repeat"), new tuples.ValuePair(1, "Mirrored"), new tuples.ValuePair(2, "Clamp"), new tuples.ValuePair(10, "Procedural")};
        Map modes = collectionutils.MapOps.mapOf(pairArr);
        ParamItem[] items = {
                new ParamItem(2, label, value, path, tags, depth, new app.effect4.ViewModelActionLambda(this, nodeRef, nullableUnion, path, 3)),
                new ParamItem(1, "Transform", "Transform", transformPath, tags, optionDepth, new ParamUpdateTask(this, transformPath, nodeRef, 0)),
                new ParamItem(3, "Out Of Bounds", "OutOfBounds", outOfBoundsPath, modes, tags, optionDepth, new ParamUpdateTask(nodeRef, this, outOfBoundsPath))};
        return app.imagefx.ui.UiUtilsKt.listOfItems(items);
    }

    /**
     * The callback held by brightness is returned each time. buildPickerData invokes it and casts
     * the result to expr.Environment2.
     */
    public final functions.ActionCallback getNavigator() {
        return (functions.ActionCallback) this.brightness.getValue();
    }

    /**
     * Priority order: the current effect if the group contains it, then the group's selected
     * effect, then the effect cached for this group, then the first hidden NamedVariantEffect of a
     * VariantList, and finally the first element. An empty group gives null.
     */
    public final Effect resolveEffectGroup(EffectList listOfEffects) {
        runtime.Checks.checkNotNullParameter(listOfEffects, "listOfEffects");
        kotlinx.coroutines.flow.MutableStateFlow effectsFlow = this.currentEffectsFlow;
        Effect found = null;
        Object match = null;
        Effect current;
        if (effectsFlow != null) {
            current = (Effect) ((kotlinx.coroutines.flow.e1_2) effectsFlow).getValue();
        } else {
            current = null;
        }
        // The effect on screen is kept only if it belongs to this group. An effect from another
        // group is ignored.
        if (!collectionutils.ListOps.contains(listOfEffects, current)) {
            current = null;
        }
        if (current == null) {
            current = listOfEffects.selected();
            if (current == null) {
                // The cached lookup uses the EffectList itself as the key in cachedEffects.
                current = (Effect) this.cachedEffects.get(listOfEffects);
                app.cache2.AppLogger.INSTANCE.debugLazy("VModel", new app.actions.EffectBarLambda(3, current, listOfEffects));
                if (current == null) {
                    // Only a VariantList is searched for hidden variants. Other lists go straight
                    // to their first element.
                    VariantList preselected = listOfEffects instanceof VariantList ? (VariantList) listOfEffects : null;
                    if (preselected != null) {
                        for (Object element : preselected) {
                            Effect effect = (Effect) element;
                            NamedVariantEffect named = effect instanceof NamedVariantEffect ? (NamedVariantEffect) effect : null;
                            if (named != null && named.isHidden) {
                                match = element;
                                break;
                            }
                        }
                        found = (Effect) match;
                        match = found;
                    }
                    if (match == null) {
                        // An empty group (custom, before any custom effect is made) resolves to none.
                        current = (Effect) collectionutils.ListOps.firstOrNull(listOfEffects);
                    } else {
                        current = found;
                    }
                }
            }
        }
        return current;
    }

    public final boolean isMenuMode(e0.i_2 composer) {
        e0.x_2 composerImpl = (e0.x_2) composer;
        composerImpl.startGroup(-1525226780);
        int shift = 0 << 1;
        boolean z = runtime.ComposeRuntime.collectAsState(this.menuMode, null, composerImpl, 1).getValue() == PanelMode.Menu;
        composerImpl.endGroup(false);
        return z;
    }

    public final boolean isRandomMode(e0.i_2 composer) {
        e0.x_2 composerImpl = (e0.x_2) composer;
        composerImpl.startGroup(970379915);
        boolean z = runtime.ComposeRuntime.collectAsState(this.menuMode, null, composerImpl, 1).getValue() == PanelMode.RandomMode;
        composerImpl.endGroup(false);
        return z;
    }

    public final void onLoadVideoRequested() {
        expr.ExprNode node = app.imagefx.ui.UiUtilsKt.findLoadVideoNode((NodeCacheKey) this.activeTab.getValue());
        app.cache2.AppLogger.INSTANCE.debugLazy("VModel", new expr.DescribedNode(node, 16));
        // With no load-video node in the active tab, the brushSoftness callback runs. Otherwise
        // the enabled flag is set to true.
        if (node == null) {
            ((functions.ActionCallback) this.brushSoftness.getValue()).invoke();
        } else {
            setEnabled(true);
        }
    }

    /**
     * vModel is handed to the click handler separately from this. A group that resolves to no
     * effect does nothing.
     */
    public final void applyEffectGroup(EditorViewModel vModel, EffectList effectGroup, boolean pushToStack, boolean silent) {
        runtime.Checks.checkNotNullParameter(vModel, "vModel");
        runtime.Checks.checkNotNullParameter(effectGroup, "effectGroup");
        Effect effect = resolveEffectGroup(effectGroup);
        // The handler runs on the main dispatcher in the ViewModel scope. It gets pushToStack,
        // silent, the group and the resolved effect.
        if (effect != null) {
            launching.ColorFilters.launch(scopes.ViewModelScopes.get(this), concurrency.DispatcherDefaults.MAIN, 0, new EffectGroupClickHandler(pushToStack, this, silent, effectGroup, effect, vModel, null), 2);
        }
    }

    public final void restoreLastGroup() {
        kotlinx.coroutines.flow.e1_2 stackFlow = this.effectGroupStack;
        List groups = (List) stackFlow.getValue();
        // Example: a stack of [A, B] becomes [A], and then B is applied. pushToStack is false, so
        // B is not pushed back. An empty stack does nothing.
        if (!groups.isEmpty()) {
            EffectList parent = (EffectList) collectionutils.ListOps.last(groups);
            stackFlow.j(collectionutils.ListOps.dropLast(groups));
            applyEffectGroup(this, parent, false, false);
        }
    }

    /**
     * Each call emits a new pair whose list has pendingAction appended. The first element is
     * carried over as it was.
     */
    public final void startAction(Notice pendingAction) {
        kotlinx.coroutines.flow.e1_2 pairFlow = this.pendingPair;
        tuples.ValuePair pair = (tuples.ValuePair) pairFlow.getValue();
        Object firstValue = pair.first;
        ArrayList actionList = collectionutils.ListOps.plusElement((Collection) pair.second, pendingAction);
        pairFlow.j(new tuples.ValuePair(firstValue, actionList));
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex.setValue(Integer.valueOf(i));
    }

    public final void setPendingValue(Object pendingValue) {
        this.pendingValue.setValue(pendingValue);
    }

    /**
     * A NaN or infinite zoom is logged as a warning and dropped, so the previous zoom stays.
     */
    public final void setZoom(float f) {
        if (Float.isNaN(f) || Float.isInfinite(f)) {
            app.cache2.AppLogger.INSTANCE.warnLazy("Vmodel", new app.export.FloatLogMessage(1, f));
        } else {
            this.zoom.j(Float.valueOf(f));
        }
    }

    public final void setAutoPlay(boolean z) {
        this.autoPlay.setValue(Boolean.valueOf(z));
    }

    public final void setEnabled(boolean z) {
        this.enabledFlag.setValue(Boolean.valueOf(z));
    }

    /**
     * The null check rejects null before logging. The value goes to editingTarget, not to the
     * touchClient flow.
     */
    public final void setTouchClient(NamedEffect touchClient) {
        runtime.Checks.checkNotNullParameter(touchClient, "touchClient");
        app.cache2.AppLogger.INSTANCE.debugLazy("VModel", new app.effect4.DebugTag(28, touchClient));
        this.editingTarget.j(touchClient);
    }

    public final void handleUiAction(UiEvent uiEvent) {
        app.cache2.AppLogger logger = app.cache2.AppLogger.INSTANCE;
        logger.debugLazy("VModel", new app.effect4.DebugTag(29, uiEvent));
        // Cases are chosen by the event's ordinal, so reordering UiEvent's constants changes what
        // each event does. Ordinals not listed, such as 0 and 4, leave the selected index as it
        // is.
        switch (uiEvent.ordinal()) {
            case 1:
                setSelectedIndex(-2);
                break;
            case 2:
                setSelectedIndex(0);
                crashreport.CrashReporter.getInstance().log("Exit editing mode");
                break;
            case 3:
                setSelectedIndex(-3);
                break;
            // Ordinals 5 and 6 share case 1's value of -2.
            case 5:
            case 6:
                setSelectedIndex(-2);
                break;
        }
        logger.debugLazy("VModel", new ActionWrapper(this, 0));
    }

    public final void clearActiveEffect() {
        app.cache2.AppLogger.INSTANCE.debugLazy("VModel", new ActionWrapper(this, 2));
        kotlinx.coroutines.flow.e1_2 effectFlow = this.activeEffect;
        Object current = effectFlow.getValue();
        app.crop.manipulator.ManipulatorBase manipulator;
        // Only a ManipulatorBase is detached. Any other value, such as the idle manipulator, is
        // simply replaced.
        if (current instanceof app.crop.manipulator.ManipulatorBase) {
            manipulator = (app.crop.manipulator.ManipulatorBase) current;
        } else {
            manipulator = null;
        }
        if (manipulator != null) {
            manipulator.detach(this);
        }
        // The active effect is reset first, and then the overlay is cleared through a
        // ManipulatorSetter.
        effectFlow.j(app.crop.manipulator.IdleManipulator.INSTANCE);
        new ManipulatorSetter(this, 1).setManipulator(overlay.EmptyOverlay.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The declared return type lets callers write "throw sneakyThrow(...)", which makes the
        // branch end in a throw statement.
        throw (T) thrown;
    }
}
