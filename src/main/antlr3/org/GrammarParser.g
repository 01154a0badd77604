/*
 * Parser of the ActionScript 3 parser library: builds TreeNode2 trees over the token list of DfaTables.
 * The public entry rules carry the names that unnamed.TreeParsers and unnamed.SourceParser call.
 */
parser grammar GrammarParser;

options {
	tokenVocab = Vocab;
	output = AST;
	ASTLabelType = TreeNode2;
	backtrack = true;
	memoize = true;
}

@header {
package org;

import unnamed.TreeNode2;
import unnamed.TreeUtil;
}

@members {
	{
		setTreeAdaptor(TreeUtil.INSTANCE);
	}

	/** Fails unless all of the input was consumed. */
	public void verifyEnd() throws RecognitionException {
		if (input.LA(1) != EOF)
			throw new MismatchedTokenException(EOF, input);
	}

	// ---------------------------------------------------------------- entry points
	// Each returns the tree of a grammar rule in one of the parser's own return scopes (RuleResult*).

	private static TreeNode2 tree(ParserRuleReturnScope scope) {
		return (TreeNode2) scope.getTree();
	}

	public RuleResultRg document() throws RecognitionException {
		RuleResultRg result = new RuleResultRg();
		result.tree = tree(documentUnit());
		return result;
	}

	public RuleResultS contextList() throws RecognitionException {
		RuleResultS result = new RuleResultS();
		result.tree = tree(annotationList());
		return result;
	}

	public RuleResultSb rawTree() throws RecognitionException {
		RuleResultSb result = new RuleResultSb();
		result.tree = tree(rawDirectives());
		return result;
	}

	public RuleResultSc fileRule() throws RecognitionException {
		RuleResultSc result = new RuleResultSc();
		result.tree = tree(statement());
		return result;
	}

	public RuleResultSd compoundRule() throws RecognitionException {
		RuleResultSd result = new RuleResultSd();
		result.tree = tree(expressionStatement());
		return result;
	}

	public RuleResultSf trailerRule() throws RecognitionException {
		RuleResultSf result = new RuleResultSf();
		result.tree = tree(condition());
		return result;
	}

	public RuleResultSg checkedRule() throws RecognitionException {
		RuleResultSg result = new RuleResultSg();
		result.tree = tree(expression());
		return result;
	}

	public RuleResultT blockRule() throws RecognitionException {
		RuleResultT result = new RuleResultT();
		result.tree = tree(expressionList());
		return result;
	}

	public RuleResultTb standardRule() throws RecognitionException {
		RuleResultTb result = new RuleResultTb();
		result.tree = tree(identifier());
		return result;
	}

	public RuleResultTd alternateRule() throws RecognitionException {
		RuleResultTd result = new RuleResultTd();
		result.tree = tree(identifierStar());
		return result;
	}

	public RuleResultTe lenientRule() throws RecognitionException {
		RuleResultTe result = new RuleResultTe();
		result.tree = tree(variableInitializer());
		return result;
	}

	public RuleResultTf untilEndRule() throws RecognitionException {
		RuleResultTf result = new RuleResultTf();
		result.tree = tree(forInit());
		return result;
	}

	public RuleResultUb simpleRule() throws RecognitionException {
		RuleResultUb result = new RuleResultUb();
		result.tree = tree(forCond());
		return result;
	}

	public RuleResultUc checkedTokenRule() throws RecognitionException {
		RuleResultUc result = new RuleResultUc();
		result.tree = tree(forIter());
		return result;
	}

	public RuleResultUe prefixedRule() throws RecognitionException {
		RuleResultUe result = new RuleResultUe();
		result.tree = tree(importDefinition());
		return result;
	}

	public RuleResultUf fullRule() throws RecognitionException {
		RuleResultUf result = new RuleResultUf();
		result.tree = tree(typeExpression());
		return result;
	}

	public RuleResultUg bodyRule() throws RecognitionException {
		RuleResultUg result = new RuleResultUg();
		result.tree = tree(forInDeclaration());
		return result;
	}

	public RuleResultV termRule() throws RecognitionException {
		RuleResultV result = new RuleResultV();
		result.tree = tree(expression());
		return result;
	}

	public RuleResultVb nodeRule() throws RecognitionException {
		RuleResultVb result = new RuleResultVb();
		result.tree = tree(variableDeclarator());
		return result;
	}

	public RuleResultVd strictRule() throws RecognitionException {
		RuleResultVd result = new RuleResultVd();
		result.tree = tree(ident());
		return result;
	}

	public RuleResultVe spacedRule() throws RecognitionException {
		RuleResultVe result = new RuleResultVe();
		result.tree = tree(xmlLiteral());
		return result;
	}

	public RuleResultVf alternateSpacedRule() throws RecognitionException {
		RuleResultVf result = new RuleResultVf();
		result.tree = tree(regexpLiteral());
		return result;
	}

	public RuleResultVg trimmedRule() throws RecognitionException {
		RuleResultVg result = new RuleResultVg();
		result.tree = tree(identifier());
		return result;
	}

	/** Syntax errors are thrown to the caller instead of being recovered from. */
	@Override
	protected Object recoverFromMismatchedToken(IntStream input, int ttype, BitSet follow) throws RecognitionException {
		throw new MismatchedTokenException(ttype, input);
	}

	@Override
	public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow) throws RecognitionException {
		throw e;
	}
}

@rulecatch {
	catch (RecognitionException re) {
		throw re;
	}
}

// ---------------------------------------------------------------- rules of the entry points (see @members)

documentUnit
	: packageDecl directive* EOF -> ^(COMPILATION_UNIT packageDecl directive*)
	| directive* EOF -> ^(COMPILATION_UNIT ^(AS2_COMPILATION_UNIT directive*))
	;

annotationList : annotations EOF -> annotations;

rawDirectives : directive* EOF -> ^(AS2_COMPILATION_UNIT directive*);

expressionList : assignmentExpression (COMMA assignmentExpression)* -> ^(ELIST assignmentExpression+);

// ---------------------------------------------------------------- definitions

packageDecl : PACKAGE identifier? packageBlock -> ^(PACKAGE identifier? packageBlock);

packageBlock : LCURLY packageEntry* RCURLY -> ^(BLOCK packageEntry*);

packageEntry
	: importDefinition
	| includeDirective
	| definition
	| block
	| SEMI!
	;

directive
	: importDefinition
	| includeDirective
	| definition
	| statement
	;

importDefinition : IMPORT identifierStar semi -> ^(IMPORT identifierStar);

includeDirective
	: USE NAMESPACE identifier semi -> ^(USE identifier)
	| INCLUDE STRING_LITERAL semi -> ^(INCLUDE STRING_LITERAL)
	;

definition
	: annotations modifiers
	  ( CLASS ident extendsClause? implementsClause? typeBlock
	    -> ^(CLASS_DEF annotations modifiers ident extendsClause? implementsClause? typeBlock)
	  | INTERFACE ident interfaceExtends? typeBlock
	    -> ^(INTERFACE_DEF annotations modifiers ident interfaceExtends? typeBlock)
	  | FUNCTION accessorRole ident parameters (COLON typeExpression)? ( block | semi )
	    -> ^(METHOD_DEF annotations modifiers CONFIG_NAMESPACE FUNCTION accessorRole ident parameters typeExpression? block?)
	  | varOrConst variableDeclarator (COMMA variableDeclarator)* semi
	    -> ^(VAR_DEF annotations modifiers CONFIG_NAMESPACE varOrConst variableDeclarator+)
	  | NAMESPACE ident variableInitializer? semi
	    -> ^(NAMESPACE annotations modifiers ident variableInitializer?)
	  )
	;

extendsClause : EXTENDS identifier -> ^(EXTENDS_CLAUSE identifier);
implementsClause : IMPLEMENTS identifier (COMMA identifier)* -> ^(IMPLEMENTS_CLAUSE identifier+);
interfaceExtends : EXTENDS identifier (COMMA identifier)* -> ^(EXTENDS_CLAUSE identifier+);

typeBlock : LCURLY typeBlockEntry* RCURLY -> ^(TYPE_BLOCK typeBlockEntry*);

typeBlockEntry
	: importDefinition
	| includeDirective
	| definition
	| SEMI!
	| statement
	;

annotations : annotation* -> ^(ANNOTATIONS annotation*);

annotation : LBRACK ident annotationParams? RBRACK -> ^(ANNOTATION ident annotationParams?);

annotationParams
	: LPAREN (annotationParam (COMMA annotationParam)*)? RPAREN -> ^(ANNOTATION_PARAMS annotationParam*)
	;

annotationParam
	: ident ASSIGN constant -> ^(ANNOTATION_PARAM ident constant)
	| constant -> ^(ANNOTATION_PARAM constant)
	| ident -> ^(ANNOTATION_PARAM ident)
	;

modifiers : modifier* -> ^(MODIFIERS modifier*);

modifier : PUBLIC | PRIVATE | PROTECTED | INTERNAL | STATIC | FINAL | OVERRIDE | DYNAMIC | NATIVE | IDENT;

accessorRole : (GET | SET)? -> ^(ACCESSOR_ROLE GET? SET?);

parameters : LPAREN (parameter (COMMA parameter)*)? RPAREN -> ^(PARAMS parameter*);

parameter
	: ident (COLON typeExpression)? variableInitializer? -> ^(PARAM ident typeExpression? variableInitializer?)
	| REST ident (COLON typeExpression)? -> ^(REST_PARAM ident typeExpression?)
	;

varOrConst : VAR | CONST;

variableDeclarator : ident (COLON typeExpression)? variableInitializer? -> ^(ident typeExpression? variableInitializer?);

variableInitializer : ASSIGN^ assignmentExpression;

// a type annotation's type; its colon stays with the annotated definition
typeExpression
	: STAR -> ^(TYPE_SPEC STAR)
	| VOID -> ^(TYPE_SPEC VOID)
	| identifier (DOT LT typeExpression GT)? -> ^(TYPE_SPEC identifier typeExpression?)
	;

identifier : ident (DOT ident)* -> ^(IDENTIFIER ident+);

identifierStar : ident (DOT ident)* (DOT STAR)? -> ^(IDENTIFIER ident+ STAR?);

ident
	: IDENT
	| k=(GET | SET | EACH | NAMESPACE | INCLUDE | DYNAMIC | FINAL | NATIVE | OVERRIDE | STATIC | XML | USE
		| PUBLIC | PRIVATE | PROTECTED | INTERNAL) -> IDENT[$k]
	;

// ---------------------------------------------------------------- statements

block : LCURLY statement* RCURLY -> ^(BLOCK statement*);

statement
	: block
	| FUNCTION ident parameters (COLON typeExpression)? block -> ^(FUNC_DEF ident parameters typeExpression? block)
	| varOrConst^ variableDeclarator (COMMA! variableDeclarator)* semi!
	| IF condition statement (ELSE elseStatement=statement)? -> ^(IF condition statement ^(ELSE $elseStatement)?)
	| FOR EACH LPAREN forInDeclaration IN expression RPAREN statement -> ^(FOR_EACH forInDeclaration expression statement)
	| FOR LPAREN forInDeclaration IN expression RPAREN statement -> ^(FOR_IN forInDeclaration expression statement)
	| FOR LPAREN forInit SEMI forCond SEMI forIter RPAREN statement -> ^(FOR forInit forCond forIter statement)
	| WHILE condition statement -> ^(WHILE condition statement)
	| DO statement WHILE condition semi -> ^(DO statement condition)
	| SWITCH condition switchBlock -> ^(SWITCH condition switchBlock)
	| WITH condition statement -> ^(WITH condition statement)
	| TRY block catchClause* finallyClause? -> ^(TRY block catchClause* finallyClause?)
	| THROW expression semi -> ^(THROW expression)
	| RETURN expression? semi -> ^(RETURN expression?)
	| BREAK ident? semi -> ^(BREAK ident?)
	| CONTINUE ident? semi -> ^(CONTINUE ident?)
	| DEFAULT XML NAMESPACE ASSIGN expression semi -> ^(DEFAULT_XML_NAMESPACE expression)
	| ident COLON statement -> ^(LABELED_STMT ident statement)
	| SEMI
	| expressionStatement
	;

expressionStatement : expression semi -> ^(EXPR_STMNT expression);

semi : SEMI! | ;

condition : LPAREN expression RPAREN -> ^(CONDITION expression);

forInDeclaration
	: varOrConst ident (COLON typeExpression)? -> ^(varOrConst ident typeExpression?)
	| postfixExpression
	;

forInit
	: varOrConst variableDeclarator (COMMA variableDeclarator)* -> ^(FOR_INIT ^(varOrConst variableDeclarator+))
	| expression? -> ^(FOR_INIT expression?)
	;

forCond : expression? -> ^(FOR_CONDITION expression?);

forIter : expression? -> ^(FOR_ITERATOR expression?);

switchBlock : LCURLY caseClause* RCURLY -> ^(BLOCK caseClause*);

caseClause
	: CASE expression COLON switchStatementList -> ^(CASE expression switchStatementList)
	| DEFAULT COLON switchStatementList -> ^(DEFAULT switchStatementList)
	;

switchStatementList : statement* -> ^(SWITCH_STATEMENT_LIST statement*);

catchClause : CATCH LPAREN ident (COLON typeExpression)? RPAREN block -> ^(CATCH ident typeExpression? block);

finallyClause : FINALLY^ block;

// ---------------------------------------------------------------- expressions

expression
	: assignmentExpression ( (COMMA assignmentExpression)+ -> ^(ELIST assignmentExpression+) | -> assignmentExpression )
	;

assignmentExpression : conditionalExpression (assignmentOperator^ assignmentExpression)?;

assignmentOperator
	: ASSIGN | STAR_ASSIGN | DIV_ASSIGN | MOD_ASSIGN | PLUS_ASSIGN | MINUS_ASSIGN | SL_ASSIGN | SR_ASSIGN
	| BSR_ASSIGN | BAND_ASSIGN | BXOR_ASSIGN | BOR_ASSIGN | LAND_ASSIGN | LOR_ASSIGN
	;

conditionalExpression : logicalOrExpression (QUESTION^ assignmentExpression COLON! assignmentExpression)?;

logicalOrExpression : logicalAndExpression (LOR^ logicalAndExpression)*;
logicalAndExpression : bitwiseOrExpression (LAND^ bitwiseOrExpression)*;
bitwiseOrExpression : bitwiseXorExpression (BOR^ bitwiseXorExpression)*;
bitwiseXorExpression : bitwiseAndExpression (BXOR^ bitwiseAndExpression)*;
bitwiseAndExpression : equalityExpression (BAND^ equalityExpression)*;
equalityExpression : relationalExpression ((EQUAL | NOT_EQUAL | STRICT_EQUAL | STRICT_NOT_EQUAL)^ relationalExpression)*;
relationalExpression : shiftExpression ((LT | GT | LE | GE | INSTANCEOF | IS | AS | IN)^ shiftExpression)*;
shiftExpression : additiveExpression ((SL | SR | BSR)^ additiveExpression)*;
additiveExpression : multiplicativeExpression ((PLUS | MINUS)^ multiplicativeExpression)*;
multiplicativeExpression : unaryExpression ((STAR | DIV | MOD)^ unaryExpression)*;

unaryExpression
	: INC unaryExpression -> ^(PRE_INC unaryExpression)
	| DEC unaryExpression -> ^(PRE_DEC unaryExpression)
	| PLUS unaryExpression -> ^(UNARY_PLUS unaryExpression)
	| MINUS unaryExpression -> ^(UNARY_MINUS unaryExpression)
	| (LNOT | BNOT | DELETE | TYPEOF | VOID)^ unaryExpression
	| postfixExpression
	;

postfixExpression
	: (memberExpression -> memberExpression)
	  ( INC -> ^(POST_INC $postfixExpression)
	  | DEC -> ^(POST_DEC $postfixExpression)
	  )?
	;

memberExpression
	: (primaryExpression -> primaryExpression)
	  ( DOT ident -> ^(DOT $memberExpression ident)
	  | DOT e4xAttribute -> ^(DOT $memberExpression e4xAttribute)
	  | DOT LPAREN expression RPAREN -> ^(E4X_FILTER $memberExpression expression)
	  | DOT LT typeExpression GT -> ^(TYPE_ARGS $memberExpression typeExpression)
	  | E4X_DESC ident -> ^(E4X_DESC $memberExpression ident)
	  | E4X_DESC e4xAttribute -> ^(E4X_DESC $memberExpression e4xAttribute)
	  | DBL_COLON ident -> ^(DBL_COLON $memberExpression ident)
	  | LBRACK expression RBRACK -> ^(ARRAY_ACC $memberExpression expression)
	  | arguments -> ^(METHOD_CALL $memberExpression arguments)
	  )*
	;

e4xAttribute
	: AT ident -> ^(E4X_ATTRI ident)
	| AT STAR -> ^(E4X_ATTRI STAR)
	| AT LBRACK expression RBRACK -> ^(E4X_ATTRI expression)
	;

arguments : LPAREN (assignmentExpression (COMMA assignmentExpression)*)? RPAREN -> ^(ARGUMENTS assignmentExpression*);

primaryExpression
	: ident
	| constant
	| THIS
	| SUPER
	| arrayLiteral
	| objectLiteral
	| FUNCTION ident? parameters (COLON typeExpression)? block -> ^(FUNC_DEF ident? parameters typeExpression? block)
	| NEW newTarget arguments? -> ^(NEW newTarget arguments?)
	| LPAREN expression RPAREN -> ^(ENCPS_EXPR expression)
	| xmlLiteral
	| regexpLiteral
	| e4xAttribute
	| STAR
	;

newTarget
	: (newBase -> newBase)
	  ( DOT ident -> ^(DOT $newTarget ident)
	  | DOT LT typeExpression GT -> ^(TYPE_ARGS $newTarget typeExpression)
	  | LBRACK expression RBRACK -> ^(ARRAY_ACC $newTarget expression)
	  )*
	;

newBase
	: ident
	| LPAREN expression RPAREN -> ^(ENCPS_EXPR expression)
	| LT typeExpression GT arrayLiteral -> ^(TYPE_ARGS typeExpression arrayLiteral)
	;

constant
	: STRING_LITERAL
	| DECIMAL_LITERAL
	| HEX_LITERAL
	| FLOAT_LITERAL
	| NULL
	| TRUE
	| FALSE
	| UNDEFINED
	;

arrayLiteral : LBRACK arrayElements? RBRACK -> ^(ARRAY_LITERAL arrayElements?);

arrayElements : assignmentExpression? (COMMA! assignmentExpression?)*;

objectLiteral : LCURLY (objectField (COMMA objectField)* COMMA?)? RCURLY -> ^(OBJECT_LITERAL objectField*);

objectField : fieldName COLON assignmentExpression -> ^(OBJECT_FIELD fieldName assignmentExpression);

fieldName : ident | STRING_LITERAL | DECIMAL_LITERAL | HEX_LITERAL;

xmlLiteral : XML_LITERAL_TOKEN -> ^(XML_LITERAL XML_LITERAL_TOKEN);

regexpLiteral : REGEXP_LITERAL_TOKEN -> ^(REGEXP_LITERAL REGEXP_LITERAL_TOKEN);
